/*
 * Renders the merchant experience score card from a HomeExperienceResponse. The indicator named
 * shopExperienceScore drives the large score, the update time and two comparison lines, while
 * three other named indicators fill the sub-score texts. A null response or data, an empty
 * indicator list, or a null overall score falls back to showEmptyState, which hides or resets
 * those fields and removes the click handler.
 */
package com.baidu.merchantshop.home.viewbinder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.databinding.HomeExperienceSummaryItemBinding;
import com.baidu.merchantshop.home.bean.HomeExperience;
import com.baidu.merchantshop.home.bean.HomeExperienceItem;
import com.baidu.merchantshop.home.bean.HomeExperienceResponse;
import com.baidu.merchantshop.mvvm.BindingViewHolder;
import com.baidu.merchantshop.network.ApiHosts;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.ubc.EventUtil;
import com.drakeet.multitype.ItemViewBinder;

import java.util.List;

import androidx.annotation.NonNull;

public class ExperienceViewBinder extends ItemViewBinder<HomeExperienceResponse, BindingViewHolder> {

    /**
     * Static so it can serve as a method reference for the card's click listener; it opens the
     * experience score page and then logs the module click.
     */
    private static void openExperiencePage(View view) {
        PageRouter.route(view.getContext(), ApiHosts.EXPERIENCE_SCORE_URL);
        EventUtil.onEvent("7428",
                "4319__",
                "click",
                "click",
                "home",
                "merchant_experience",
                "module_click");
    }

    /**
     * Hides or resets the fields a full bind fills, so a recycled holder does not keep a previous
     * card's score, comparison lines or click handler; the placeholder is drawn at 20dp, smaller
     * than the 24dp used for a real score.
     */
    private void showEmptyState(HomeExperienceSummaryItemBinding binding, View itemView) {
        TextView experienceScoreText = binding.experienceScoreText;
        experienceScoreText.setText(experienceScoreText.getContext().getString(R.string.experience_empty));
        experienceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

        binding.compareYesterdayText.setVisibility(View.GONE);
        binding.compareBusinessText.setVisibility(View.GONE);
        binding.experienceTimeText.setVisibility(View.GONE);
        binding.experienceSpuText.setText("-");
        binding.experienceLogisticsText.setText("-");
        binding.experienceServiceText.setText("-");
        itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, HomeExperienceResponse response) {
        HomeExperienceSummaryItemBinding binding = (HomeExperienceSummaryItemBinding) holder.binding;

        if (response == null || response.getData() == null) {
            showEmptyState(binding, holder.itemView);
            return;
        }

        HomeExperience experience = response.getData();
        List<HomeExperienceItem> indicators = experience.getIndicators();
        if (indicators == null || indicators.size() <= 0) {
            showEmptyState(binding, holder.itemView);
            return;
        }

        // The click handler is set before the loop; if the overall score later turns out null,
        // showEmptyState removes it again.
        holder.itemView.setOnClickListener(ExperienceViewBinder::openExperiencePage);

        // Indicators are matched by name; unknown names are ignored, and when several share a name
        // the last one wins.
        for (HomeExperienceItem item : indicators) {
            if ("shopExperienceScore".equals(item.getName())) {
                // Returning here stops the loop, so indicators after the overall score are not
                // read and their sub-scores stay at the placeholder dash.
                if (item.getValue() == null) {
                    showEmptyState(binding, holder.itemView);
                    return;
                }

                binding.experienceScoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                binding.experienceScoreText.setText(String.valueOf(item.getValue()));

                if (!TextUtils.isEmpty(experience.getBizEventDay())) {
                    binding.experienceTimeText.setVisibility(View.VISIBLE);
                    TextView timeView = binding.experienceTimeText;
                    timeView.setText(timeView.getContext().getString(R.string.experience_update_time, experience.getBizEventDay()));
                }

                binding.compareYesterdayText.setVisibility(View.VISIBLE);
                binding.compareBusinessText.setVisibility(View.VISIBLE);

                int comparePointColor;
                String compareYesterdayFormatted;
                // The color follows the sign of compareYesterday while the text uses chain: zero
                // gives a flat label, a positive value prefixes a plus sign, and a negative one
                // uses chain as it is, each in its own color. For example, chain 3 with a positive
                // compareYesterday formats with "+3".
                if (item.getChain() != null) {
                    if (item.getCompareYesterday() == 0) {
                        comparePointColor = Color.parseColor("#282C33");
                        compareYesterdayFormatted = binding.compareYesterdayText.getContext().getString(R.string.experience_compare_yesterday, " 持平");
                    } else if (item.getCompareYesterday() > 0) {
                        comparePointColor = Color.parseColor("#CC1800");
                        compareYesterdayFormatted = binding.compareYesterdayText.getContext().getString(R.string.experience_compare_yesterday, "+" + item.getChain());
                    } else {
                        comparePointColor = Color.parseColor("#15BF8D");
                        compareYesterdayFormatted = binding.compareYesterdayText.getContext().getString(R.string.experience_compare_yesterday, String.valueOf(item.getChain()));
                    }

                    int compareYesterdayFormattedLength = compareYesterdayFormatted.length();
                    SpannableString compareYesterdayFormattedString = new SpannableString(compareYesterdayFormatted);
                    // Only characters from index 4 to the end are colored, leaving the first four
                    // in the default color; the guard keeps the span start inside the string.
                    if (compareYesterdayFormattedLength >= 4) {
                        compareYesterdayFormattedString.setSpan(new ForegroundColorSpan(comparePointColor), 4, compareYesterdayFormattedLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.compareYesterdayText.setText(compareYesterdayFormattedString);
                }

                if (item.getRank() != null) {
                    String rank;
                    // A whole rank drops its fraction, so 12.0 becomes "12" while 12.5 stays
                    // "12.5".
                    if (item.getRank() % 1 == 0) {
                        rank = String.valueOf(item.getRank().intValue());
                    } else {
                        rank = String.valueOf(item.getRank());
                    }
                    String compareBusinessFormatted = binding.compareBusinessText.getContext().getString(R.string.experience_compare_business, rank + "%");
                    int compareBusinessFormattedLength = compareBusinessFormatted.length();
                    SpannableString compareBusinessFormattedString = new SpannableString(compareBusinessFormatted);
                    // Colors from index 2 up to two characters before the end; the guard keeps the
                    // start from passing the end, which would make setSpan throw.
                    int percentIndex = compareBusinessFormattedLength - 2;
                    if (percentIndex >= 2) {
                        compareBusinessFormattedString.setSpan(new ForegroundColorSpan(Color.parseColor("#282C33")), 2, percentIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.compareBusinessText.setText(compareBusinessFormattedString);
                }
            } else if ("spuExperienceScore".equals(item.getName())) {
                binding.experienceSpuText.setText(String.valueOf(item.getValue()));
            } else if ("logisticsExperienceScore".equals(item.getName())) {
                binding.experienceLogisticsText.setText(String.valueOf(item.getValue()));
            } else if ("serviceExperienceScore".equals(item.getName())) {
                binding.experienceServiceText.setText(String.valueOf(item.getValue()));
            }
        }

    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        HomeExperienceSummaryItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.home_experaience_summary_item_view_layout, viewGroup,
                false);
        return new BindingViewHolder(binding);
    }
}
