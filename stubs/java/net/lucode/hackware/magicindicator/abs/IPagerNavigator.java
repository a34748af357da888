// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator shows and feeds with page events.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called once the navigator's view is in the MagicIndicator; build the views here. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** The data behind the navigator changed; build the views again. */
    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
