/*
 * Feeds a RecyclerView with one summary row followed by one row per AppUsageItem in items, so the
 * list index is the adapter position minus one. The summary row is bound in onBindViewHolder with
 * the formatted totalMillis and a card click that opens the power usage screen. App rows are
 * filled only in onViewAttachedToWindow, which loads the icon through Glide and sets the name,
 * detail and share of totalMillis. Items, activity, typeface and totalMillis have no constructor
 * and must be assigned before the list is shown.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.alnerel.melrinia.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;


public final class UsageAdapter extends Adapter<ViewHolder> {
    /**
     * The list has no element type; each element is cast to AppUsageItem on read, so any other
     * element throws ClassCastException when its row attaches.
     */
    public ArrayList items;
    public HostActivity activity;
    public Typeface typeface;
    /**
     * Serves as the summary duration and as the divisor of every row's percentage. Because it is
     * an int, it tops out at about 24.8 days of milliseconds.
     */
    public int totalMillis;

    @Override
    public final int getItemCount() {
        // The extra row is the summary, so an empty list still shows the summary card on its own.
        return items.size() + 1;
        // total items includes summary views
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            // the position of summary view is always 0
            return 0;
        } else {
            // Every later position is an app row, which matches viewType 1 in onCreateViewHolder.
            return 1;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // App rows are skipped here because their content is set when they attach to the window;
        // only the summary row is bound.
        if (!(holder instanceof AppViewHolder)) {
            if (holder instanceof SummaryViewHolder) {
                SummaryViewHolder holder2 = (SummaryViewHolder) holder;
                holder2.summaryText.setText(formatDuration(totalMillis));
                
                // A new ClickHandler is made on every bind. Kind 0 casts its target back to this
                // adapter and reads its activity.
                holder2.card.setOnClickListener(new ClickHandler(0, this));
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        Typeface typeface2 = this.typeface;
        // The view types must match getItemViewType: 1 inflates an app row, 0 the summary card,
        // and any other value throws.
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

            // In app rows only the name gets the adapter typeface; in the summary row only the
            // title gets it.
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

            // Position 0 is the summary, so one is subtracted to get the list index; for example
            // position 3 reads items.get(2).
            int index = holder.getAdapterPosition() - 1;
            ArrayList list = this.items;
            Drawable drawable = ((AppUsageItem) list.get(index)).icon;
            // Items without an icon skip loading and clear the ImageView of a recycled row.
            if (drawable != null) {
                // Load the icon into the ImageView through the bundled image loader
                HostActivity host = this.activity;
                // Throws with this message when activity is null, before any request is built.
                Preconditions.checkNotNull(host,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                                "returns null (which usually occurs when getActivity() is called before the " +
                                "Fragment is attached or after the Fragment is destroyed).");
                // The request manager comes from the host activity, so Glide ties these loads to
                // that activity's lifecycle.
                RequestManager requestManager = Glide.get(host).getRequestManagerRetriever().get(host);
                requestManager.getClass();
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class).load(drawable);
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                RequestBuilder<Drawable> withOptions = requestBuilder.apply(new RequestOptions().diskCacheStrategy(cacheStrategy));
                DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                transitionOptions.crossFade(new DrawableCrossFadeFactory.Builder(13).setCrossFadeEnabled(false).build());
                RequestBuilder<Drawable> withTransition = withOptions.transition(transitionOptions);
                withTransition.getClass();
                // Scale-type defaults below are applied to a clone only when no transformation is set
                // on request. request itself stays unchanged.
                RequestBuilder<Drawable> request = withTransition.transform(new CenterCrop());

                ImageView view = asd.iconView;
                request.getClass();

                // Throws unless called on the main thread, where RecyclerView delivers attach
                // callbacks.
                Util.assertMainThread();
                Preconditions.checkNotNull(view);

                // Pick the default transformation from the view's scale type
                BaseRequestOptions options;
                if (!request.isTransformationSet() && view.getScaleType() != null) {
                    switch (view.getScaleType()) {
                        case CENTER_CROP:
                            options = request.clone().optionalCenterCrop();
                            break;
                        case CENTER_INSIDE:
                            options = request.clone().optionalCenterInside();
                            break;
                        case FIT_CENTER:
                        case FIT_START:
                        case FIT_END:
                            options = request.clone().optionalFitCenter();
                            break;
                        case FIT_XY:
                            options = request.clone().optionalCenterInside();
                            break;
                        default:
                            options = request;
                            break;
                    }
                } else {
                    options = request;
                }

                Class<Bitmap> bitmapClass = Bitmap.class;
                Class transcodeClass = Drawable.class;
                ImageViewTarget viewTarget;
                // A Bitmap transcode class gets a bitmap target and any Drawable subtype a drawable
                // target. Anything else throws.
                if (bitmapClass.equals(transcodeClass)) {
                    viewTarget = new BitmapImageViewTarget(view);
                } else {
                    if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                        throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                                + ", try .as*(Class).transcode(ResourceTranscoder)");
                    }
                    viewTarget = new DrawableImageViewTarget(view);
                }
                ((RequestBuilder) options).into(viewTarget);
            } else {
                asd.iconView.setImageDrawable(null);
            }
            // Each field is read again by adapter position. The name shows subtitle when it is set
            // and title otherwise, and detail goes into sizeText.
            String stringBuilder = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).title;
            String stringBuilder2 = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).subtitle;
            String stringBuilder3 = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).detail;
            if (stringBuilder2 != null) {
                asd.nameText.setText(stringBuilder2);
            } else {
                asd.nameText.setText(stringBuilder);
            }
            asd.sizeText.setText(stringBuilder3);

            long appSize = ((AppUsageItem) list.get(holder.getAdapterPosition() - 1)).foregroundMillis;
            // Zero-size items clear percentText. Example: 1234 of 10000 gives 0.1234, shown as
            // "12.3%".
            if (appSize != 0) {
                NumberFormat percentFormat = new DecimalFormat("##.#%");
                // Casting to double keeps the fraction; integer division would give 0 for any
                // share smaller than the total.
                double percent = (double) appSize / this.totalMillis;
                String percentStr = percentFormat.format(percent);
                asd.percentText.setText(percentStr);
            } else {
                asd.percentText.setText("");
            }
        }
    }

    /**
     * Splits milliseconds into minutes, seconds and hours, each with integer division. Hours wrap
     * at 24, so whole days are dropped. Example: 3723000 gives 62 minutes mod 60 = 2, 3723 seconds
     * mod 60 = 3 and 1 hour, shown as "01h 02m 03s"; 125000 has 0 hours and is shown as "02m 05s".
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
