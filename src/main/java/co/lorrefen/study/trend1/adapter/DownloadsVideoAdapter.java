/*
 * Shows downloaded and downloading videos as a searchable RecyclerView list of VideoModel entries.
 * Binding reads each model's downloading state: "0" means the video is still being fetched, so the
 * row asks PRDownloader for its status and, while it is running, starts a background thread that
 * polls the downloader's database every 300 ms and posts progress back to the UI thread. Each
 * holder keeps a reference to its current poller, and both the loop and every posted update check
 * it, so a poller whose row has been rebound stops and its late updates are dropped. An options
 * bottom sheet lets the user retry, delete one entry or delete all entries through the owning
 * fragment.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.ExoPlayerActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.fragment.DownloadsVideoFragmentTabView;
import co.lorrefen.study.trend1.sqlite.model.VideoModel;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.database.DownloadModel;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses deprecation warnings for calls such as Resources.getColor(int) used when a row has no
 * image.
 */
@SuppressWarnings("deprecation")
public class DownloadsVideoAdapter extends RecyclerView.Adapter<DownloadsVideoAdapter.ViewHolder> implements Filterable {

    private Context context;
    private DownloadsVideoFragmentTabView downloadsVideoFragmentTabView;
    /**
     * The list currently shown; after a non-empty search it is a new filtered list, otherwise it
     * is the same object as videoModelListOriginal.
     */
    private List<VideoModel> videoModelList;
    /**
     * The full list that every search starts from; it is the list passed in, not a copy.
     */
    private List<VideoModel> videoModelListOriginal;
    /**
     * System DownloadManager, looked up once when the adapter is built.
     */
    DownloadManager manager ;



    /**
     * Both list fields start on the caller's list object, so while no search is active a delete
     * here also removes the entry from the caller's list.
     */
    public DownloadsVideoAdapter(Context context, DownloadsVideoFragmentTabView downloadsVideoFragmentTabView, List<VideoModel> videoModelList) {
        this.context = context;
        this.downloadsVideoFragmentTabView = downloadsVideoFragmentTabView;
        this.videoModelList = videoModelList;
        this.videoModelListOriginal = videoModelList;
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);


    }

    /**
     * Caches a row's views; progressThread names the poller that currently owns the row and is
     * volatile because the poller reads it on its own thread while binding writes it on the UI
     * thread.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView subjectNameTextView;
        public Button playButton;
        public ImageView optionButton;

        public ProgressBar progressBar;
        public LinearLayout progressBarContainer;
        public TextView currentDownloadSizeTextView;
        public TextView currentProgressPercentageTextView;
        public TextView totalSizeTextView;
        public volatile Thread progressThread;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            subjectNameTextView = itemView.findViewById(R.id.subjectNameTextView);
            playButton = itemView.findViewById(R.id.playButton);
            optionButton = itemView.findViewById(R.id.optionButton);

            progressBar = itemView.findViewById(R.id.progressBar);
            progressBarContainer = itemView.findViewById(R.id.progressBarContainer);
            currentDownloadSizeTextView = itemView.findViewById(R.id.currentDownloadSizeTextView);
            currentProgressPercentageTextView = itemView.findViewById(R.id.currentProgressPercentageTextView);
            totalSizeTextView = itemView.findViewById(R.id.totalSizeTextView);
        }
    }

    /**
     * Points both fields at one new empty list rather than clearing the old one; callers must call
     * notifyDataSetChanged afterwards, as the delete-all handler does.
     */
    public void clearAll() {
        this.videoModelList = new ArrayList<>();
        this.videoModelListOriginal = videoModelList;
    }

    @Override
    public DownloadsVideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row its layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_downloads, parent, false);
        DownloadsVideoAdapter.ViewHolder vh = new DownloadsVideoAdapter.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        final VideoModel videoModel = videoModelList.get(position);
        // Clearing the owner first makes any poller from an earlier bind of this recycled holder
        // fail its ownership check, so it stops and its queued updates are ignored.
        holder.progressThread = null;

        holder.subjectNameTextView.setText(videoModel.getVideoTitle());
        // State "0" marks an unfinished download; any other value binds the row as playable.
        if (videoModel.getDownloadingState().equals("0")) {

            // The id is stored as text; Integer.parseInt throws NumberFormatException if it is
            // null or not numeric.
            if (PRDownloader.getStatus(Integer.parseInt(videoModel.getDownloadId())) == Status.RUNNING) {

                // The same id goes to the poller as a long and is cast back to int there, since
                // PRDownloader's calls take int ids.
                long downloadId = Long.parseLong(videoModel.getDownloadId());
                holder.playButton.setText("Downloading...");
                holder.progressBarContainer.setVisibility(View.VISIBLE);
                // A maximum of 100 matches the percentage the poller computes, so setProgress can
                // take that value directly.
                int PROGRESS_MAX = 100;
                holder.progressBar.setMax(PROGRESS_MAX);
                progressBarThread(videoModel, holder, downloadId);
            } else {
                holder.progressBarContainer.setVisibility(View.GONE);
                // A download that is not running is shown as queued while its id is still a key in
                // the request queue's waiting map, and as failed otherwise; that button text is
                // read again by the play and options handlers.
                if (DownloadRequestQueue.getInstance().getInQueList().containsKey(Integer.parseInt(videoModel.getDownloadId()))) {
                    holder.playButton.setText("Downloading in queue");

                } else {
                    holder.playButton.setText("Downloading Failed");
                }
            }


        } else {
            // The text "Play" is the only state in which the play handler opens the player.
            holder.playButton.setText("Play");
            holder.progressBarContainer.setVisibility(View.GONE);
        }

        // The URL is built first but only used when the image path passes the null check below.
        String imgUrl = UserFunction.VIDEO_IMAGE_HOST + videoModel.getImageURL();
        if (ObjectUtil.notNull(videoModel.getImageURL())) {
            // Resizing to 640x360 and centre-cropping fills a 16:9 target regardless of the source
            // image's shape.
            Picasso.get().load(imgUrl).
                    placeholder(R.drawable.ic_list_placeholder).
                    resize(640, 360).
                    centerCrop().
                    into(holder.imageView);
        } else {
            // Cancelling any pending request stops an image from an earlier bind of this recycled
            // view landing after it has been cleared.
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button text doubles as the row's state, so taps while downloading, queued or
                // failed do nothing.
                if (holder.playButton.getText().toString().equals("Play")) {
                    Intent intent = new Intent(context, ExoPlayerActivity.class);
                    intent.putExtra("videoId", videoModel.getVideoId());
                    intent.putExtra("videoTitle", videoModel.getVideoTitle());
                    intent.putExtra("videoImg", videoModel.getImageURL());
                    context.startActivity(intent);
                }
            }
        });

        holder.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new bottom sheet is built for each tap, so its buttons always reflect the row
                // as it was last bound.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_downloads_options);

                TextView titleTextView = bottomSheetDialog.findViewById(R.id.titleTextView);
                TextView pauseButton = bottomSheetDialog.findViewById(R.id.downloadPauseButton);
                TextView resumeButton = bottomSheetDialog.findViewById(R.id.downloadResumeButton);
                TextView deleteButton = bottomSheetDialog.findViewById(R.id.downloadDeleteButton);
                TextView deleteAllButton = bottomSheetDialog.findViewById(R.id.downloadDeleteAllButton);


                // Pause stays hidden; resume appears when the model is flagged as failed, or when
                // ObjectUtil.notNull accepts the fragment's videoStreamURL argument and this row
                // was bound with the failed text.
                pauseButton.setVisibility(View.GONE);
                resumeButton.setVisibility(View.GONE);
                if (videoModel.isDownloadingFailed() ||
                        (ObjectUtil.notNull(downloadsVideoFragmentTabView.getArguments().getString("videoStreamURL")) &&
                                holder.playButton.getText().toString().equals("Downloading Failed"))) {
                    resumeButton.setVisibility(View.VISIBLE);
                }

                titleTextView.setText(videoModel.getVideoTitle());

                pauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                resumeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry first cancels the earlier download for this video, then lets the
                        // fragment start downloads again when a stream URL is available.
                        downloadsVideoFragmentTabView.cancelDownloading(videoModel);
                        downloadsVideoFragmentTabView.downloadIfURLisAvailable();
                        bottomSheetDialog.dismiss();


                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The confirmation only appears when the adapter's context is a
                        // DownloadsTabViewActivity; from any other context this button does
                        // nothing.
                        if (context instanceof DownloadsTabViewActivity) {
                            AlertDialog levelDialog;

                            // Creating and Building the Dialog
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Alert")
                                    .setMessage("Are you sure want to remove it?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            downloadsVideoFragmentTabView.cancelDownloading(videoModel);
                                            // This removes from the shown list and, while a filter
                                            // is active, also from the original list, so the item
                                            // stays gone after a search is cleared.
                                            videoModelList.remove(videoModel);
                                            // This is a reference check: with no search, or after
                                            // an empty one, both fields hold the same list and one
                                            // remove is enough.
                                            if (videoModelListOriginal != videoModelList) {
                                                videoModelListOriginal.remove(videoModel);
                                            }
                                            // For an unfinished download with an id, the id also
                                            // leaves the queue's waiting map, so later binds no
                                            // longer see it as queued.
                                            if (videoModel.getDownloadingState().equals("0") && ObjectUtil.notNull(videoModel.getDownloadId())) {
                                                DownloadRequestQueue.getInstance().getInQueList().remove(Integer.valueOf(Integer.parseInt(videoModel.getDownloadId())));

                                            }
                                            bottomSheetDialog.dismiss();
                                            // A full refresh is used because the removed entry's
                                            // position in the shown list is not tracked here.
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            bottomSheetDialog.dismiss();
                                        }
                                    });
                            levelDialog = builder.create();
                            levelDialog.show();
                        }


                    }
                });

                deleteAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof DownloadsTabViewActivity) {

                            AlertDialog levelDialog;
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Alert")
                                    .setMessage("Are you sure want to remove all?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The fragment deletes the stored entries, then both
                                            // lists are replaced by an empty one; the refresh
                                            // makes getItemCount return 0 and show the empty view.
                                            downloadsVideoFragmentTabView.deleteAll();
                                            bottomSheetDialog.dismiss();
                                            clearAll();
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            bottomSheetDialog.dismiss();
                                        }
                                    });
                            levelDialog = builder.create();
                            levelDialog.show();
                        }

                    }
                });
                bottomSheetDialog.show();

            }
        });


    }

    /**
     * Starts one poller for a running download and registers it on the holder; an id of 0 starts
     * nothing. Each turn sleeps 300 ms, stops once PRDownloader no longer reports RUNNING, reads
     * the stored DownloadModel and posts the numbers to the UI thread. The context must be an
     * Activity, because updates go through runOnUiThread and the cast fails otherwise.
     */
    private void progressBarThread(final VideoModel videoModel, final ViewHolder holder, final long downloadId) {

        if (downloadId != 0) {
            try {

                Thread poller = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The thread keeps its own reference so it can compare it with the
                        // holder's owner on every turn and inside every posted update.
                        final Thread self = Thread.currentThread();
                        boolean downloading = true;

                        // Polls the download database until the download stops running, the
                        // holder is rebound, or an error ends the loop
                        while (downloading && holder.progressThread == self) {

                            try {
                                // Sleeping first spaces out the database reads, giving at most
                                // about three progress updates per second.
                                Thread.sleep(300);
                                if (PRDownloader.getStatus((int) downloadId) != Status.RUNNING) {
                                    downloading = false;
                                    continue;
                                }
                                final DownloadModel model = ComponentHolder.getInstance().getDbHelper().find((int) downloadId);
                                // With no stored record yet, the bar switches to indeterminate and
                                // polling continues.
                                if (model == null) {
                                    ((Activity) context).runOnUiThread(new Runnable() {
                                        public void run() {
                                            // Ownership is checked again on the UI thread because
                                            // the holder may be rebound between posting and
                                            // running.
                                            if (holder.progressThread != self) {
                                                return;
                                            }
                                            holder.progressBar.setIndeterminate(true);

                                        }
                                    });
                                    continue;
                                }

                                final long bytes_downloaded = model.getDownloadedBytes();
                                final long bytes_total = model.getTotalBytes();
                                // For example, 25,000,000 of 100,000,000 bytes gives 25.0, shown
                                // as 25%; with a total of 0 the result is NaN, which casts to 0,
                                // or Infinity, which casts to Integer.MAX_VALUE.
                                final double dl_progress = (double)(bytes_downloaded) / (double)(bytes_total) * 100.0;

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stuff that updates the UI
                                        if (holder.progressThread != self) {
                                            return;
                                        }
                                        // A determinate bar is restored here in case an earlier
                                        // turn found no record and set it indeterminate.
                                        holder.progressBar.setIndeterminate(false);
                                        holder.progressBar.setProgress((int) dl_progress);
                                        holder.currentDownloadSizeTextView.setText(new Util().bytesIntoHumanReadable(bytes_downloaded));
                                        holder.currentProgressPercentageTextView.setText((int) dl_progress + "%");
                                        holder.totalSizeTextView.setText(new Util().bytesIntoHumanReadable(bytes_total));
                                    }
                                });
                            } catch (InterruptedException | NullPointerException | CursorIndexOutOfBoundsException e) {
                                // An interrupt, a null anywhere on the read path or a cursor error
                                // from the downloader's database ends polling for this row, which
                                // keeps the last progress it showed.
                                e.printStackTrace();
                                downloading = false;
                            }
                        }
                    }
                });
                // The holder is pointed at the thread before it starts, so the thread's first
                // ownership check already sees itself as owner.
                holder.progressThread = poller;
                poller.start();


            } catch (RuntimeException e) {
                // A runtime exception while creating or starting the thread is only logged,
                // leaving the row without live progress.
                e.printStackTrace();

            }
        }

    }


    /**
     * Maps the status column of a DownloadManager query row to a message; any value outside the
     * five known statuses gives the fallback text. The cursor must already sit on a row.
     */
    private String statusMessage(Cursor c) {
        String msg;

        switch (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_FAILED:
                msg = "Download failed!";
                break;

            case DownloadManager.STATUS_PAUSED:
                msg = "Download paused!";
                break;

            case DownloadManager.STATUS_PENDING:
                msg = "Download pending!";
                break;

            case DownloadManager.STATUS_RUNNING:
                msg = "Download in progress!";
                break;

            case DownloadManager.STATUS_SUCCESSFUL:
                msg = "Download complete!";
                break;

            default:
                msg = "Download is nowhere in sight";
                break;
        }

        return (msg);
    }

    @Override
    public int getItemCount() {
        // Besides counting, a size of 0 makes the fragment show its empty view, and RecyclerView
        // may ask for the count many times, so showEmpty can run repeatedly.
        int arraySize = (videoModelList != null ? videoModelList.size() : 0);
        if (arraySize == 0) {
            downloadsVideoFragmentTabView.showEmpty();
        }
        return arraySize;
    }

    @Override
    public Filter getFilter() {

        // Filtering always starts from the original list, so a narrower query after an earlier one
        // still sees every item. An empty query returns the original list object itself, putting
        // both fields back on the same list. Matching is a case-insensitive substring test on the
        // title, so "alg" matches "Linear Algebra".
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String charString = constraint.toString();
                List<VideoModel> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList = videoModelListOriginal;
                } else {
                    for (int i = 0; i < videoModelListOriginal.size(); i++) {
                        VideoModel videoModel = videoModelListOriginal.get(i);
                        if (videoModel.getVideoTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(videoModel);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so swapping the shown list and refreshing
                // here does not race with binding.
                videoModelList = (List<VideoModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
