/*
 * A title bar that inflates its own layout into itself and binds the arrow, title and inner root
 * through ButterKnife. Child views declared inside it in XML are routed into that inner root. Only
 * the two-argument constructor, used when inflating from XML, reads the TitleBar attributes for
 * title, background, arrow visibility and image, and padding. A tap on the arrow goes to a
 * registered OnBackPressListener, or else to the hosting Activity's onBackPressed.
 */
package com.sr.artifact.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sr.artifact.R;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.arrow_view)
    ImageView arrowView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.root)
    RelativeLayout root;
    private OnBackPressListener mListener;

    public CommonTitleBar(Context context) {
        super(context);
        init();
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // 按R.styleable.TitleBar中的属性下标读取
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // Attributes are read after init so the bound views already exist. The padding attributes
        // below go to the inner root, defaulting to its current padding, and not to this view.
        String title = ta.getString(R.styleable.TitleBar_tb_title);
        if (title != null)
            setTitle(title);

        Drawable drawable = ta.getDrawable(R.styleable.TitleBar_android_background);
        // Without an android:background, the bar falls back to R.color.main_color.
        if (drawable != null) {
            setBackground(drawable);
        } else setBackgroundColor(getResources().getColor(R.color.main_color));

        // Defaults to true, so the arrow shows unless tb_showArrow is false. Hiding uses
        // INVISIBLE, so the arrow keeps its space in the layout.
        boolean showArrowView = ta.getBoolean(R.styleable.TitleBar_tb_showArrow, true);
        if (!showArrowView) {
            arrowView.setVisibility(INVISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            Drawable arrowDrawable = ta.getDrawable(R.styleable.TitleBar_tb_arrowImage);
            if (arrowDrawable != null) {
                arrowView.setImageDrawable(arrowDrawable);
            }
        }

        int paddingLeft = ta.getDimensionPixelSize(R.styleable.TitleBar_android_paddingLeft, root.getPaddingLeft());
        int paddingTop = ta.getDimensionPixelSize(R.styleable.TitleBar_android_paddingTop, root.getPaddingTop());
        int paddingRight = ta.getDimensionPixelSize(R.styleable.TitleBar_android_paddingRight, root.getPaddingRight());
        int paddingBottom = ta.getDimensionPixelSize(R.styleable.TitleBar_android_paddingBottom, root.getPaddingBottom());
        root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Must come after the last read, because the TypedArray cannot be used once recycled.
        ta.recycle();
    }

    /**
     * Reads no TitleBar attributes; only init runs after the superclass constructor.
     */
    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Inflation attaches through the addView override while root is still unbound. So the
        // layout's top view must carry R.id.root, or the call into root fails.
        LayoutInflater.from(getContext()).inflate(R.layout.view_common_title_bar, this, true);
        ButterKnife.bind(this);
        // Runs after the superclass has applied any android:id from XML, so every instance ends up
        // with R.id.title_bar.
        setId(R.id.title_bar);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        arrowView.setOnClickListener(this);
    }


    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        int id = child.getId();
        // Children declared inside the bar in XML arrive here after init and are placed into the
        // inner root, so they take on its padding and layout.
        if (id == R.id.root) {
            //布局自带的root直接加入，其他子View都加到root中
            super.addView(child, params);
        } else {
            root.addView(child, params);
        }
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

    /**
     * 未设置监听器时调用Activity的onBackPressed，也可以通过setOnBackPressListener自己实现回调
     *
     * @param listener 监听器
     */
    public void setOnBackPressListener(OnBackPressListener listener) {
        // Passing null restores the Activity fallback.
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    /**
     * Binding this method puts a click listener on root; the handler itself does nothing.
     */
    @OnClick(R.id.root)
    public void onViewClicked() {
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onBackPress();
        } else {
            Context context = getContext();
            // With no listener and a context that is not an Activity, such as a wrapped context,
            // the tap has no effect.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }
    }
}
