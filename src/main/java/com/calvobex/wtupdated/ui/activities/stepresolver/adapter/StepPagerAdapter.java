/*
 * Turns a list of StepItem into ViewPager pages, inflating one page per position on demand and
 * filling its title, message and image from the item's resource ids. Each page's key object is the
 * inflated view itself, so isViewFromObject compares identity and destroyItem removes that view.
 * getCount reads the list directly, so setSteps has to run before the pager queries the adapter.
 */
package com.calvobex.wtupdated.ui.activities.stepresolver.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calvobex.wtupdated.R;

import java.util.List;

public class StepPagerAdapter extends PagerAdapter {

    private List<StepItem> steps;

    public StepPagerAdapter() {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // attachToRoot is false because the view is added to the container explicitly below.
        View layout = inflater.inflate(R.layout.pager_step_resolver, container, false);
        TextView title = layout.findViewById(R.id.tvTitle);
        TextView message = layout.findViewById(R.id.tvMessage);
        ImageView image = layout.findViewById(R.id.imStep);
        Context context = container.getContext();
        // Html.fromHtml lets the string resources carry simple markup such as bold text.
        title.setText(Html.fromHtml(context.getResources().getString(steps.get(position).titleRes)));
        message.setText(Html.fromHtml(context.getResources().getString(steps.get(position).messageRes)));
        image.setImageDrawable(container.getContext().getResources().getDrawable(steps.get(position).imageRes));
        // ViewPager expects instantiateItem itself to add the page to the container.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setSteps(List<StepItem> steps) {
        // Keeps the caller's list by reference and does not call notifyDataSetChanged.
        this.steps = steps;
    }
}
