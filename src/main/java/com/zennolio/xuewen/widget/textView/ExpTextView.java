/*
 * A LinearLayout that shows HTML text collapsed to a set number of lines, with a bar that toggles
 * between collapsed and expanded. Attributes are read into fields first, then the inflated child
 * views are styled from them. setText parses the HTML, then defers the overflow check until the
 * first layout, when the view has a width. Each status from setStretch is stored as a tag on the
 * content view and the bar, and onClick reads that tag to pick the opposite state.
 */
package com.zennolio.xuewen.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.xuewen.utils.UIUtils;
import com.zennolio.xuewen.R;

/**
 * 自定义View---实现文字展开
 */
public class ExpTextView extends LinearLayout implements View.OnClickListener {

    private TextView textView, tv_e, tv_more;//textView是内容，tv是展开，收起
    private LinearLayout tv_expand_text;//全文
    private RelativeLayout rl_expand_text;
    private int lines, bg, textContentColor, textExpColor;//行数，背景色,内容的颜色，展开收起的字体颜色
    private float textContentSize;
    private boolean showExp;
    private TextWatcher stretchWatcher;
    public ExpTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initValue must come first because init applies the colors, size and showExp flag that it
        // reads.
        initValue(context, attrs);
        init(context);
    }
    //读取参数，提供默认值
    private void initValue(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpTextView);
        lines = typedArray.getInteger(R.styleable.ExpTextView_lines, 5);
        textContentColor = typedArray.getColor(R.styleable.ExpTextView_textContentColor, UIUtils.getColor(R.color.font_black));
        bg = typedArray.getColor(R.styleable.ExpTextView_bg, UIUtils.getColor(R.color.white));
        textExpColor = typedArray.getColor(R.styleable.ExpTextView_textExpColor, UIUtils.getColor(R.color.color_476eff));
        showExp = typedArray.getBoolean(R.styleable.ExpTextView_showExp, false);
        textContentSize = typedArray.getDimension(R.styleable.ExpTextView_textContentSize, UIUtils.getInt(R.dimen.sp_14));
        typedArray.recycle();
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_textview_expand, this);
        textView = (TextView) findViewById(R.id.tv_content);
        rl_expand_text = (RelativeLayout) findViewById(R.id.rl_expand_text);
        tv_expand_text = (LinearLayout) findViewById(R.id.tv_expand_text);
        tv_e = (TextView) findViewById(R.id.tv_e);
        tv_more = (TextView) findViewById(R.id.tv_more);
        textView.setOnClickListener(this);
        tv_expand_text.setOnClickListener(this);
        //颜色
        textView.setTextColor(textContentColor);
        tv_expand_text.setBackgroundColor(bg);
        //字号
        textView.getPaint().setTextSize(textContentSize);
        // The expand/collapse label is drawn two pixels smaller than the content text.
        tv_e.getPaint().setTextSize(textContentSize - 2);
        //颜色
        tv_e.setTextColor(textExpColor);
        tv_more.setTextColor(textExpColor);
        // showExp also changes collapsing: when it is true, setStretch skips the end ellipsis.
        if(!showExp){
            rl_expand_text.setVisibility(View.GONE);
        }else{
            rl_expand_text.setVisibility(View.VISIBLE);
        }
    }
    //设置内容
    public void setText(CharSequence text){
        // Null text leaves the old content in place, but the overflow check still runs again.
        if(text != null) {
            if(Build.VERSION.SDK_INT >= 24){
                textView.setText(Html.fromHtml(text.toString(),Html.FROM_HTML_MODE_LEGACY));
            }else{
                textView.setText(Html.fromHtml(text.toString()));
            }
        }
        initStretch();
    }
    //设置监听事件，展开收起
    @Override
    public void onClick(View view) {
        if(view == tv_expand_text || view == textView){
            Object object = view.getTag();
            if(object != null){
                // The tag is null until setStretch first runs, so early clicks do nothing. Status
                // -1 matches neither branch, so clicks are ignored when the text fits.
                int num = (int) object;
                if(num == 0){
                    setStretch(1);
                }else if(num == 1){
                    setStretch(0);
                }
            }
        }
    }

    public void initStretch(){
        // Before layout getWidth returns 0, so the check waits for the first global layout. The
        // flag makes it run once even if another callback arrives before the listener is removed.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            boolean flag =false;
            @Override
            public void onGlobalLayout() {
                if (!flag){
                    flag=true;
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ExpTextView.this.initStretchStatus();
                }
            }
        });
        // Removing the previous watcher stops repeated setText calls from stacking watchers that
        // each rerun the check.
        textView.removeTextChangedListener(stretchWatcher);
        textView.addTextChangedListener(stretchWatcher = new TextWatcher() {//监听输入文本后。判断是否超出行数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text change reruns the check, so a long text collapses again even if the
                // user had expanded it.
                ExpTextView.this.initStretchStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void initStretchStatus(){
        if(this.isMoreLines()){
            this.setStretch(1);
        }else{
            this.setStretch(-1);
        }
    }
    public boolean isMoreLines(){
        //文字长度大于textview宽度乘以行数，就是超出lines行了
        return textView.getPaint().measureText(textView.getText().toString()) > (textView.getWidth()-textView.getPaddingLeft()-textView.getPaddingRight()) * this.lines;

    }

    //status = -1 ：最大行少于行数，不够收缩的。
    //status  = 0 ：已展开（显示全部）
    //status = 1：已收起
    // 设置收缩或展开
    public void setStretch(int status){
        if(status == -1 ){
            // Clears the line limits so short text shows at its natural height, and hides the bar.
            textView.setMinLines(0);
            textView.setMaxLines(Integer.MAX_VALUE);
            tv_expand_text.setVisibility(View.GONE);
        }else if(status == 0){
            // Turning single-line off and clearing the ellipsis lets the content grow past the
            // collapsed line count.
            textView.setSingleLine(false);
            textView.setEllipsize(null);
            tv_e.setText("收起");
            tv_more.setVisibility(View.GONE);
        }else if(status == 1){
            // setLines fixes both the minimum and the maximum height at the collapsed line count.
            textView.setLines(this.lines);
            if (!showExp){
                textView.setEllipsize(TextUtils.TruncateAt.END);
            }
            tv_expand_text.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            tv_e.setText("展开");
        }
        // Both views carry the status because onClick accepts a click on either one.
        tv_expand_text.setTag(status);
        textView.setTag(status);
    }
}
