package com.zennolio.xuewen.helper.danmu;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 视频弹幕的样式：按类型取文字颜色，点赞数跟在内容后面，我点过赞的心形为红色。
 */
public class MyDanmuAdapter extends DanmuAdapter<MyDanmuModel> {

    private static final int[] TYPES = {0, 1, 2, 3};
    /**
     * Indexed by |type| mod 4. Example: type 5 maps to index 1, and type -2 maps to index 2.
     */
    private static final int[] COLORS = {Color.WHITE, Color.parseColor("#FCF142"), Color.parseColor("#6699FF"), Color.parseColor("#FEAA17")};

    private final Activity activity;

    public MyDanmuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getSingleLineHeight() {
        // 30 dp converted to pixels and truncated. DanmuView uses it both to measure each view and
        // to size the lines.
        return (int) (30 * activity.getResources().getDisplayMetrics().density);
    }

    @Override
    public int[] getViewTypeArray() {
        return TYPES;
    }

    @Override
    public View getView(MyDanmuModel model, View convertView) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setShadowLayer(2, 1, 1, Color.BLACK);
        textView.setTextColor(COLORS[Math.abs(model.getType()) % COLORS.length]);
        // Null content becomes empty, so a model with likes only shows just the heart and the
        // count.
        SpannableStringBuilder text = new SpannableStringBuilder(model.getContent() == null ? "" : model.getContent());
        if (model.getGoodNum() > 0) {
            text.append("  ");
            // The span covers only the heart character, so the heart alone turns red. Example:
            // content "hi", 5 likes, liked gives "hi  ♥5" with a red ♥.
            int start = text.length();
            text.append("♥");
            if (model.isGood()) {
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#F82020")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text.append(String.valueOf(model.getGoodNum()));
        }
        textView.setText(text);
        return textView;
    }
}
