/*
 * Shows four sections of company information (introduction, culture, system, product), each in its
 * own WebView with a placeholder text for when it is empty. initViewsAndEvents chooses the company
 * id and asks the presenter for the data. The presenter answers through getCompanyInfoSuccess,
 * which either fills the sections through initWebView or shows all placeholders. Each non-empty
 * section is wrapped with the shared sHead prefix and loaded from a string.
 */
package com.zennolio.xuewen.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;
import com.zennolio.xuewen.base.BaseActivity;
import com.zennolio.xuewen.bean.data.Company;
import com.zennolio.xuewen.bean.data.CompanyInfoBean;
import com.zennolio.xuewen.bean.local.DbUtil;
import com.zennolio.xuewen.mvp.contract.CompanyInfoContract;
import com.zennolio.xuewen.mvp.presenter.CompanyInfoPresenter;

public class CompanyInfoActivity extends BaseActivity<CompanyInfoContract.Presenter> implements CompanyInfoContract.View {
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.webView2)
    WebView webView2;
    @BindView(R.id.webView3)
    WebView webView3;
    @BindView(R.id.webView4)
    WebView webView4;


    @BindView(R.id.tv_no1)
    TextView no1TextView;
    @BindView(R.id.tv_no2)
    TextView no2TextView;
    @BindView(R.id.tv_no3)
    TextView no3TextView;
    @BindView(R.id.tv_no4)
    TextView no4TextView;

    @BindView(R.id.ll_1)
    LinearLayout linearLayout1;
    @BindView(R.id.ll_2)
    LinearLayout linearLayout2;
    @BindView(R.id.ll_3)
    LinearLayout linearLayout3;
    @BindView(R.id.ll_4)
    LinearLayout linearLayout4;

    /**
     * Shared page prefix for all four sections. Its viewport allows zooming between 0.5x and 2x,
     * and it caps images and the body at full width. Callers must append "</body></html>"
     * themselves.
     */
    String sHead =    "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                "minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes\" />" +
                "<style>img{max-width:100% !important;height:auto !important;}</style>" +
                "<style>body{max-width:100% !important;}</style>" +
                "</head>" +
                "<body>";
    @Override
    protected void initViewsAndEvents(Bundle extras) {
        setLeftIconVisble();
        setCenterTitleColor("公司信息", UIUtils.getColor(R.color.black_333333));
        // With extras, the passed "cid" is used when it is non-empty and otherwise the stored
        // company. With neither, nothing is requested and the layout stays as inflated.
        if (extras != null) {
            if (TextUtils.isEmpty(extras.getString("cid"))) {
                Company company = DbUtil.getCompany();
                if (company != null) {
                    getPresenter().getCompanyInfo(company.getId());
                }
            } else {
                getPresenter().getCompanyInfo(extras.getString("cid"));
            }
        } else {
            Company company = DbUtil.getCompany();
            if (company != null) {
                getPresenter().getCompanyInfo(company.getId());
            }
        }
    }
    private void initWebView(CompanyInfoBean.DataBean dataBean){
        // Applies the same fit-to-screen settings to each of the four WebViews before any content
        // is loaded into them.
        WebSettings webSettings = webView1.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);//适应屏幕
        webSettings.setLoadWithOverviewMode(true);//适应屏幕

        WebSettings webSettings2 = webView2.getSettings();
        webSettings2.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings2.setUseWideViewPort(true);//适应屏幕
        webSettings2.setLoadWithOverviewMode(true);//适应屏幕

        WebSettings webSettings3 = webView3.getSettings();
        webSettings3.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings3.setUseWideViewPort(true);//适应屏幕
        webSettings3.setLoadWithOverviewMode(true);//适应屏幕

        WebSettings webSettings4 = webView4.getSettings();
        webSettings4.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings4.setUseWideViewPort(true);//适应屏幕
        webSettings4.setLoadWithOverviewMode(true);//适应屏幕


        // Each section follows the same rule. A null or empty value shows its placeholder and
        // hides its container; otherwise the container is shown, the placeholder hidden, and the
        // wrapped HTML loaded. Sections are decided independently, so any mix can appear.
        if (dataBean.getCo_introduction()==null||dataBean.getCo_introduction().isEmpty()){
            no1TextView.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.GONE);
        }else {
            linearLayout1.setVisibility(View.VISIBLE);
            no1TextView.setVisibility(View.GONE);
            String string1=sHead+dataBean.getCo_introduction()+"</body></html>";
            // A null base URL means relative image or link paths in the section HTML have nothing
            // to resolve against.
            webView1.loadDataWithBaseURL(null, string1, "text/html", "UTF-8", null);
        }

        if (dataBean.getCo_culture()==null||dataBean.getCo_culture().isEmpty()){
            no2TextView.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
        }else {
            linearLayout2.setVisibility(View.VISIBLE);
            no2TextView.setVisibility(View.GONE);
            String string2=sHead+dataBean.getCo_culture()+"</body></html>";
            webView2.loadDataWithBaseURL(null, string2, "text/html", "UTF-8", null);
        }

        if (dataBean.getCo_system()==null||dataBean.getCo_system().isEmpty()){
            no3TextView.setVisibility(View.VISIBLE);
            linearLayout3.setVisibility(View.GONE);
        }else {
            linearLayout3.setVisibility(View.VISIBLE);
            no3TextView.setVisibility(View.GONE);
            String string3=sHead+dataBean.getCo_system()+"</body></html>";
            webView3.loadDataWithBaseURL(null, string3, "text/html", "UTF-8", null);
        }

        if (dataBean.getCo_product()==null||dataBean.getCo_product().isEmpty()){
            no4TextView.setVisibility(View.VISIBLE);
            linearLayout4.setVisibility(View.GONE);
        }else {
            linearLayout4.setVisibility(View.VISIBLE);
            no4TextView.setVisibility(View.GONE);
            String string4=sHead+dataBean.getCo_product()+"</body></html>";
            webView4.loadDataWithBaseURL(null, string4, "text/html", "UTF-8", null);
        }

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_company_info;
    }

    @Override
    public CompanyInfoContract.Presenter newPresenter() {
        // The activity is passed twice to the presenter, which calls back into
        // getCompanyInfoSuccess.
        return new CompanyInfoPresenter(this,this);
    }

    @Override
    public void getCompanyInfoSuccess(CompanyInfoBean.DataBean dataBean) {
        // When the result is null, every placeholder is shown, but the containers are not hidden;
        // they keep whatever visibility the layout gave them.
        if (dataBean!=null){
            initWebView(dataBean);
        }else {
            no1TextView.setVisibility(View.VISIBLE);
            no2TextView.setVisibility(View.VISIBLE);
            no3TextView.setVisibility(View.VISIBLE);
            no4TextView.setVisibility(View.VISIBLE);
        }
    }
}
