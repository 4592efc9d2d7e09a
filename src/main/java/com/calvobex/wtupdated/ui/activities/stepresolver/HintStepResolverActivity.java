/*
 * Shows a swipeable series of hint steps passed in the launching intent under the "items" extra,
 * with a dots indicator, back and next controls and a closing button. onCreate binds the views,
 * attaches the indicator and a page-change listener, installs the adapter only when the list is
 * present, and then wires the buttons to move the pager by one page or finish the activity. Button
 * visibility changes only in onPageSelected, which hides back on the first page and swaps next for
 * settings on the last.
 */
package com.calvobex.wtupdated.ui.activities.stepresolver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.activities.stepresolver.adapter.StepItem;
import com.calvobex.wtupdated.ui.activities.stepresolver.adapter.StepPageTransformer;
import com.calvobex.wtupdated.ui.activities.stepresolver.adapter.StepPagerAdapter;

import java.util.ArrayList;

public class HintStepResolverActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.dotsIndicator)
    SpringDotsIndicator dotsIndicator;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.btnSettings)
    Button btnSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hint_step_resolver);
        // Binding must follow setContentView because the @BindView ids are looked up in the
        // inflated layout; before this call every view field is null.
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The list is rebuilt through StepItem.CREATOR and is null when the extra is absent.
        ArrayList<StepItem> items = extras.getParcelableArrayList("items");
        // Declared final so the anonymous page listener below can read its count.
        final StepPagerAdapter adapter = new StepPagerAdapter();
        dotsIndicator.setViewPager(viewPager);
        viewPager.setPageTransformer(true, new StepPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example with three steps: page 0 hides back and settings, page 1 shows back and
                // next, page 2 hides next and shows settings.
                btnBack.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
                btnNext.setVisibility(i == adapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                btnSettings.setVisibility(i == adapter.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Without items no adapter is set, so the pager stays empty and the buttons have no pages
        // to move between.
        if (items != null) {
            adapter.setSteps(items);
            viewPager.setAdapter(adapter);
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the requested index into 0..count-1, so pressing at either end
                // stays on the current page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The settings button only closes this screen and sends no result.
               finish();
            }
        });
    }
}
