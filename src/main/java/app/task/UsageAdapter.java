package app.task;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import base.HostActivity;

import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;

import com.bumptech.glide.j_2;
import com.bumptech.glide.l_2;
import com.alnerel.melrinia.R;

import drawable.DrawableTransitionOptions;

import engine.DiskCacheStrategy;

import factory.CrossFadeFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import request.BaseRequestOptions;
import request.RequestOptions;

import target.ImageViewTarget;

import util.Preconditions;
import util.Util;

/**
 * Position 0 is the summary card. Positions 1 to n map to items[position - 1].
 */
public final class UsageAdapter extends Adapter<ViewHolder> {
    public ArrayList items;
    public HostActivity activity;
    public Typeface typeface;
    /**
     * Used both as the summary duration in milliseconds and as the denominator of each item's
     * percentage.
     */
    public int totalSize;

    @Override
    public final int getItemCount() {
        // Adding 1 for the summary means an empty list still shows one row.
        return items.size() + 1;
        // total items includes summary views
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            // the position of summary view is always 0
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // App rows are not bound here. Their content is set in onViewAttachedToWindow each time
        // they attach.
        if (!(holder instanceof AppViewHolder)) {
            if (holder instanceof SummaryViewHolder) {
                SummaryViewHolder holder2 = (SummaryViewHolder) holder;
                holder2.summaryText.setText(formatDuration(totalSize));
                
                // Kind 0 opens the system power usage summary through the activity.
                holder2.card.setOnClickListener(new ClickHandler(0, this));
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        Typeface typeface2 = this.typeface;
        // Must match getItemViewType: 1 for an app row, 0 for the summary. Any other type throws.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.app_item, parent, false);

            AppViewHolder holder = new AppViewHolder(view);

            holder.nameText = view.findViewById(R.id.appInfo_name);
            holder.sizeText = view.findViewById(R.id.appInfo_size);
            holder.iconView = view.findViewById(R.id.appIcon);
            holder.percentText = view.findViewById(R.id.app_Percentage);
            CardView foreground = view.findViewById(R.id.foreground_card);
            LinearLayout viewBackground = view.findViewById(R.id.view_background);

            // Only the name text gets the custom typeface.
            holder.nameText.setTypeface(typeface2);
            return holder;
        } else if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.summary_item, parent, false);

            SummaryViewHolder holder = new SummaryViewHolder(view);

            TextView tevo = view.findViewById(R.id.title_text);
            holder.summaryText = view.findViewById(R.id.timeTxt);
            holder.card = view.findViewById(R.id.powerUsageCardV);

            tevo.setTypeface(typeface2);
            return holder;
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType
                    + " + make sure your using types correctly");
        }
    }

    @Override
    public final void onViewAttachedToWindow(ViewHolder holder) {
        if (holder instanceof AppViewHolder) {
            AppViewHolder asd = (AppViewHolder) holder;

            // Minus one skips the summary row. A negative adapter position makes list.get throw.
            int index = holder.getAdapterPosition() - 1;
            ArrayList list = this.items;
            Drawable drawable = ((AppUsageItem) list.get(index)).icon;
            // Items without an icon skip loading and clear the ImageView of a recycled row.
            if (drawable != null) {
                // Load the icon into the ImageView through the bundled image loader
                HostActivity host = this.activity;
                Preconditions.checkNotNull(host,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                                "returns null (which usually occurs when getActivity() is called before the " +
                                "Fragment is attached or after the Fragment is destroyed).");
                l_2 requestManager = com.bumptech.glide.b_2.a(host).m.b(host);
                requestManager.getClass();
                j_2 requestBuilder = new j_2(
                        requestManager.i,
                        requestManager,
                        Drawable.class,
                        requestManager.j).w(drawable);
                // The in-memory Drawable is not written to the disk cache.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                j_2 withOptions = requestBuilder.a((RequestOptions) new RequestOptions().diskCacheStrategy(cacheStrategy));
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.transitionFactory = new CrossFadeFactory(13, false);
                BaseRequestOptions withTransition = withOptions.x(transitionOptions);
                withTransition.getClass();
                DownsampleStrategy centerOutside = DownsampleStrategy.CENTER_OUTSIDE;
                // Scale-type defaults below are applied to a clone only when flag 2048 is not set
                // on request. request itself stays unchanged.
                j_2 request = (j_2) withTransition.transform(new CenterCrop());

                ImageView view = asd.iconView;
                request.getClass();

                // Loading must start on the main thread into a non-null view.
                Util.assertMainThread();
                Preconditions.requireNonNull(view);

                // Pick the default transformation from the view's scale type
                BaseRequestOptions options;
                if (!BaseRequestOptions.isSet(request.i, 2048) && view.getScaleType() != null) {
                    switch (view.getScaleType()) {
                        case CENTER_CROP:
                            options = request.clone().g(centerOutside, new CenterCrop());
                            break;
                        case CENTER_INSIDE:
                            options = request.clone().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                            options.scaleOnly = true;
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = request.clone().g(DownsampleStrategy.FIT_CENTER, new FitCenter());
                            options.scaleOnly = true;
                            break;
                        // FIT_XY uses the same center-inside downsampling and transform as
                        // CENTER_INSIDE.
                        case FIT_XY:
                            options = request.clone().g(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                            options.scaleOnly = true;
                            break;
                        default:
                            options = request;
                            break;
                    }
                } else {
                    options = request;
                }
                request.A.c.getClass();

                Class<Bitmap> bitmapClass = Bitmap.class;
                Class transcodeClass = request.z;
                ImageViewTarget viewTarget;
                // A Bitmap transcode class uses target mode 0 and any Drawable subtype uses mode
                // 1. Anything else throws.
                if (bitmapClass.equals(transcodeClass)) {
                    viewTarget = new ImageViewTarget(view, 0);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    viewTarget = new ImageViewTarget(view, 1);
                }
                request.v(viewTarget, options);
            } else {
                asd.iconView.setImageDrawable(null);
            }
            String stringBuilder = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).title;
            String stringBuilder2 = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).subtitle;
            String stringBuilder3 = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).detail;
            // The subtitle, when present, is shown instead of the title.
            if (stringBuilder2 != null) {
                asd.nameText.setText(stringBuilder2);
            } else {
                asd.nameText.setText(stringBuilder);
            }
            asd.sizeText.setText(stringBuilder3);

            long appSize = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).sizeBytes;
            // Zero-size items clear percentText. Example: 1234 of 10000 gives 0.1234, shown as
            // "12.3%".
            if (appSize != 0) {
                NumberFormat percentFormat = new DecimalFormat("##.#%");
                double percent = (double) appSize / this.totalSize;
                String percentStr = percentFormat.format(percent);
                asd.percentText.setText(percentStr);
            } else {
                asd.percentText.setText("");
            }
        }
    }

    /**
     * Input is in milliseconds. Hours wrap at 24, so 3,725,000 gives "01h 02m 05s", 65,000 gives
     * "01m 05s" and 90,000,000 gives "01h 00m 00s".
     */
    public static String formatDuration(int i) {
        int c = (i / 60000) % 60;
        int d = (i / 1000) % 60;
        int e = (i / 3600000) % 24;

        // Display in hours, or minutes and seconds
        if (e == 0) {
            Object[] objArr = {c, d};
            return String.format("%02dm %02ds", objArr);
        }
        Object[] objArr2 = {e, c, d};
        return String.format("%02dh %02dm %02ds", objArr2);
    }
}
