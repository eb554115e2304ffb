// Replacement for Google's native templates' TemplateView, which no registry serves: shows a
// native ad as a plain placeholder, a solid block with the word "Ad".
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.getMainBackgroundColor() != null) {
            setBackground(styles.getMainBackgroundColor());
        }
    }

    /**
     * nativeAd is ignored; Google's template instead fills its headline, body and icon views from
     * the ad.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        TextView adView = new TextView(getContext());
        adView.setText("Ad");
        adView.setTextSize(24);
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.rgb(255, 193, 7));
        adView.setGravity(Gravity.CENTER);
        adView.setPadding(0, 40, 0, 40);
        removeAllViews();
        addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
