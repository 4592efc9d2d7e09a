// Stand-in for FlexibleAdapter's FlexibleUtils: text highlighting and dp conversion.
package eu.davidea.flexibleadapter.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

public class FlexibleUtils {
    /** Shows the text with every occurrence of the query, ignoring case, in the given colour. */
    public static void highlightText(TextView view, String text, String query, int color) {
        SpannableString spannable = new SpannableString(text);
        if (query != null && !query.isEmpty()) {
            String lower = text.toLowerCase(Locale.getDefault());
            String lowerQuery = query.toLowerCase(Locale.getDefault());
            for (int start = lower.indexOf(lowerQuery); start >= 0; start = lower.indexOf(lowerQuery, start + lowerQuery.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerQuery.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
