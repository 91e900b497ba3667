/*
 * Renders EPG programs as tiles in a RecyclerView, taking the count and the items from an
 * EpgProgramProvider set through setProvider. Taps on a tile's image go back to that provider with
 * the program and its adapter position. Each tile shows the title joined with the live title, a
 * start-time line, a progress bar through the airing window and an optional badge. setProvider
 * must be called before the RecyclerView asks for the count, since getItemCount reads the provider
 * directly.
 */
package pl.prilatro.redcdn.portal.views.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ProgressBar;

import com.google.common.base.Joiner;

import pl.draribex.foapp.view.mobile.gui.views.BadgeView;
import pl.prilatro.redcdn.portal.R;
import pl.prilatro.redcdn.portal.activities.MainActivity;
import pl.prilatro.redcdn.portal.managers.CurrentTimeProvider;
import pl.prilatro.redcdn.portal.models.EpgProgram;
import pl.prilatro.redcdn.portal.models.ProductBadge;
import pl.prilatro.redcdn.portal.utils.ActionHelper;
import pl.prilatro.redcdn.portal.utils.BadgeHelper;
import pl.prilatro.redcdn.portal.utils.ImageLoaderBridge;
import pl.prilatro.redcdn.portal.utils.Strings;

public class EpgProgramAdapter
    extends RecyclerView.Adapter<EpgProgramAdapter.Holder>
{

    private EpgProgramProvider provider;

    /**
     * Both sizes default to zero, which keeps the layout's own sizes. They are applied only in
     * onCreateViewHolder, so changing them affects only holders created afterwards.
     */
    private int itemWidth;
    private int itemHeight;

    protected MainActivity activity;
    protected CurrentTimeProvider currentTimeProvider;
    protected ImageLoaderBridge imageLoaderBridge;
    protected ActionHelper actionHelper;
    protected BadgeHelper badgeHelper;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated through activity, which is assigned from outside this class.
        View view = LayoutInflater.from(activity).inflate(R.layout.channel_program_avod, parent, false);
        FrameLayout imageContainer = (FrameLayout) view.findViewById(R.id.image_container);

        // Both sizes must be positive; for example, a width of 300 with a height of 0 leaves the
        // layout's sizes untouched.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            imageContainer.setLayoutParams(params);
            ViewGroup.LayoutParams programViewParams = view.getLayoutParams();
            programViewParams.width = itemWidth;
            view.setLayoutParams(programViewParams);
        }

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EpgProgram program = provider.getProgram(position);

        // A null program hides the row and returns early, leaving the holder's previous program in
        // place.
        if (program == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

        holder.setProgram(program);
        // skipNulls drops a missing part: title "News" with a null live title gives "News", and
        // with live title "Live" gives "News | Live".
        holder.title.setText(Joiner.on(" | ").skipNulls().join(program.getTitle(), program.getLiveTitle()));
        holder.info.setText(Strings.formatTvPlaySince(program.getSince()));
        // The text and the clock icon are shown or hidden together, based on whether the formatted
        // start time came out empty.
        int visibility = TextUtils.isEmpty(holder.info.getText()) ? View.GONE : View.VISIBLE;
        holder.info.setVisibility(visibility);
        holder.timeIcon.setVisibility(visibility);
        // Must follow setProgram, because updateProgress reads the program through getProgram.
        holder.updateProgress();
        holder.bkgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageLoaderBridge.pickHorizontalImageMini(program).loadInto(holder.bkgImage);
        ProductBadge badge = badgeHelper.getBadgeFromProduct(program);

        // Without a badge, the view is hidden again, since a recycled holder may still show one
        // from an earlier program.
        if (badge != null) {
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.badgeView.setupBadge(badge.getBackgroundColor(), activity.getString(badge.getName()), BadgeView.BadgeType.TILE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return provider.getEpgProgramsCount();
    }

    public void setProvider(EpgProgramProvider provider) {
        this.provider = provider;
    }

    /**
     * Holder for one program tile. Only the image listens for clicks, and its program field is set
     * on each bind.
     */
    class Holder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener
    {

        private final ImageView bkgImage;
        private final TextView title;
        private final TextView info;
        private final ImageView timeIcon;
        private final carbon.widget.ProgressBar progress;
        private final BadgeView badgeView;
        private EpgProgram program;

        public Holder(View itemView) {
            super(itemView);
            bkgImage = (ImageView) itemView.findViewById(R.id.image);
            bkgImage.setOnClickListener(this);
            title = (TextView) itemView.findViewById(R.id.title);
            timeIcon = (ImageView) itemView.findViewById(R.id.time_icon);
            info = (TextView) itemView.findViewById(R.id.info);
            progress = (carbon.widget.ProgressBar) itemView.findViewById(R.id.progress);
            badgeView = (BadgeView) itemView.findViewById(R.id.badge_view);
        }

        /**
         * A zero start time or a missing end time gives 0. Otherwise the bar gets the elapsed
         * share of the airing window: start 10:00, end 11:00 and now 10:15 give (15 min) / (60
         * min) = 0.25.
         */
        private void updateProgress() {
            if (getProgram().getSinceTime() == 0L || getProgram().getTill() == null) {
                progress.setProgress(0);
            } else {
                double start = getProgram().getSince().getTime();
                double end = getProgram().getTill().getTime();
                double current = currentTimeProvider.currentTimeMillis();
                progress.setProgress((float) ((current - start) / (end - start)));
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the holder is being
            // removed, and that value is passed through unchanged.
            provider.onEpgProgramClicked(program, getAdapterPosition());
        }

        public EpgProgram getProgram() {
            return program;
        }

        public void setProgram(EpgProgram program) {
            this.program = program;
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Source of the programs and receiver of clicks; positions run from 0 to getEpgProgramsCount
     * minus 1, and getProgram may return null to hide a tile.
     */
    public interface EpgProgramProvider {
        int getEpgProgramsCount();
        EpgProgram getProgram(int position);
        void onEpgProgramClicked(EpgProgram program, int position);
    }

}
