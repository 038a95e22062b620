package com.dralatix.qmactivity.detailwidget.widget.presentation.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatix.core.QMContext;
import com.dralatix.core.view.ViewHolder;
import com.dralatix.eventapp15.R;
import com.dralatix.qmactivity.detailwidget.datamapper.QMPresentationWidgetDataMapper;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.utility.picasso.QPicQMContext;

/**
 * A list or detail row that shows one object in up to three lines of text, with a right-hand
 * action area. Its life: createView (inflate; the row's view holder goes into the view's tag),
 * then for each object setupView (find the views through the holder) and bindView (texts from
 * the data mapper, then styleView and showRightView).
 */
public abstract class QMStandardRowWidget<T> {

    protected Context mContext;
    protected QMStyleSheet mStyleSheet;
    protected T mQMObject;
    protected View mView;

    protected View widgetLayout;
    protected TextView textView1;
    protected TextView textView2;
    protected TextView textView3;
    protected TextView rightTextView;
    protected ImageView rightMenuView;
    protected ImageView rightTopCornerIndicator;
    protected View mRightActionView;

    private QMPresentationWidgetDataMapper<String> mDataMapper;

    /**
     * Only the context, style sheet and object are kept.
     */
    public QMStandardRowWidget(Context context, QMContext qmContext, QMStyleSheet styleSheet, QPicQMContext qPicQMContext, T qmObject) {
        mContext = context;
        mStyleSheet = styleSheet;
        mQMObject = qmObject;
    }

    protected abstract int getLayout();

    /**
     * A holder of the row's views, put into the row view's tag by createView.
     */
    public abstract ViewHolder createWidgetViewHolder();

    /**
     * Builds the data mapper for mQMObject and hands it to setDataMapper(mapper).
     */
    public abstract void setDataMapper();

    public abstract void showRightView();

    public View createView(ViewGroup container, LayoutInflater inflater) {
        updateView(inflater.inflate(getLayout(), container, false));
        // setupView reads this holder back from the tag. A view not made here needs a ViewHolder
        // in its tag before setupView.
        mView.setTag(createWidgetViewHolder());
        return mView;
    }

    public void updateView(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public void setupView(View v) {
        updateView(v);
        // The cast fails unless the tag holds a ViewHolder.
        ViewHolder holder = (ViewHolder) v.getTag();
        widgetLayout = holder.get(R.id.widgetBackground);
        textView1 = (TextView) holder.get(R.id.multiTextRow1);
        textView2 = (TextView) holder.get(R.id.multiTextRow2);
        textView3 = (TextView) holder.get(R.id.multiTextRow3);
        rightTextView = (TextView) holder.get(R.id.rightBadge);
        rightMenuView = (ImageView) holder.get(R.id.rightOverflowMenu);
        rightTopCornerIndicator = (ImageView) holder.get(R.id.topRightImage);
        mRightActionView = holder.get(R.id.rowRightAction);
    }

    public void setDataMapper(QMPresentationWidgetDataMapper<String> dataMapper) {
        mDataMapper = dataMapper;
    }

    public void bindView(View v) {
        // The mapper is rebuilt on each bind, so the texts follow the current mQMObject. setupView
        // must come first, or the text views are null.
        setDataMapper();
        // This needs the subclass's setDataMapper() to have called setDataMapper(mapper);
        // otherwise mDataMapper is null here.
        mDataMapper.bind(textView1, textView2, textView3);
        styleView();
        showRightView();
    }

    public void styleView() {
        // With a transparent theme, the layout's own background stays.
        if (!mStyleSheet.isThemeTransparent()) {
            widgetLayout.setBackgroundColor(mStyleSheet.getBackgroundColor());
        }
    }
}
