/*
 * Lists downloaded and downloading PDFs as PDFModel rows, and drives each row from the model's
 * downloading state. In-progress rows get a background thread that polls the downloader library's
 * database and posts progress to the UI, while finished rows open PDF_View. A bottom sheet on each
 * row offers resume, delete and delete-all, which hand the work to DownloadsPdfFragmentTabView and
 * then update this adapter's lists. pdfModelList is what is shown and may be a filtered subset of
 * pdfModelListOriginal. Delete removes from both lists, and getItemCount tells the fragment when
 * nothing is shown.
 */
package co.lorrefen.study.trend1.adapter;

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
import co.lorrefen.study.trend1.PDF_View;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.fragment.DownloadsPdfFragmentTabView;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.downloader.database.DownloadModel;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class DownloadsPdfAdapter  extends RecyclerView.Adapter<DownloadsPdfAdapter.ViewHolder> implements Filterable {

    /**
     * pdfModelList is the shown list and pdfModelListOriginal is the unfiltered list the filter
     * reads. They are the same object except while a non-empty query's result is published.
     */
    private List<PDFModel> pdfModelList, pdfModelListOriginal;
    private Context context;
    private DownloadsPdfFragmentTabView downloadsPdfFragmentTabView;
    DownloadManager manager;

    public DownloadsPdfAdapter(Context context, DownloadsPdfFragmentTabView downloadsPdfFragmentTabView,
                               List<PDFModel> pdfModelList) {
        this.context = context;
        this.downloadsPdfFragmentTabView = downloadsPdfFragmentTabView;
        this.pdfModelList = pdfModelList;
        pdfModelListOriginal = pdfModelList;
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The shown list and pdfModelListOriginal are both replaced with one empty list.
     * Callers must call notifyDataSetChanged afterwards.
     */
    public void clearAll() {
        pdfModelList = new ArrayList<>();
        pdfModelListOriginal = pdfModelList;
    }

    @Override
    public DownloadsPdfAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pdf_downloads, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DownloadsPdfAdapter.ViewHolder holder, int position) {

        PDFModel pdfModel = pdfModelList.get(position);
        // Clearing progressThread stops any polling thread from an earlier bind of this holder.
        // This also covers a row now bound to a finished or failed download, which starts no new
        // thread.
        holder.progressThread = null;
        holder.subjectNameTextView.setText(pdfModel.getVideoTitle());

        // Row state comes from downloadingState. "0" shows "Downloading..." with the progress
        // area; "1" with encryptionState "0" shows "Downloading Failed"; anything else shows
        // "View". The click handlers below test the button label set here.
        if(pdfModel.getDownloadingState().equals("0")) {
            holder.playButton.setText("Downloading...");
            holder.progressBarContainer.setVisibility(View.VISIBLE);
            holder.progressBar.setMax(100);
            // Each bind of an in-progress row starts its own polling thread; re-binding the
            // row ends the previous one.
            progressBarThread(pdfModel, holder, Long.parseLong(pdfModel.getDownloadId()));
        } else if(pdfModel.getDownloadingState().equals("1") && pdfModel.getEncryptionState().equals("0")) {
            holder.playButton.setText("Downloading Failed");
            holder.progressBarContainer.setVisibility(View.GONE);
        } else {
            holder.playButton.setText("View");
            holder.progressBarContainer.setVisibility(View.GONE);
        }

        // Only a missing image URL changes the background to grey.
        if (!ObjectUtil.notNull(pdfModel.getImageURL())) {
            holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows labelled "View" open the viewer, so changing the labels in the bind
                // step changes which rows respond.
                if (holder.playButton.getText().toString().equals("View")) {
                    Intent intent = new Intent(context, PDF_View.class);
                    intent.putExtra("videoId", pdfModel.getVideoId());
                    intent.putExtra("videoTitle", pdfModel.getVideoTitle());
                    intent.putExtra("videoImg", pdfModel.getImageURL());
                    context.startActivity(intent);
                }
            }
        });

        holder.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_downloads_options);
                TextView titleTextView = (TextView) bottomSheetDialog.findViewById(R.id.titleTextView);
                TextView downloadPauseButton = (TextView) bottomSheetDialog.findViewById(R.id.downloadPauseButton);
                TextView downloadResumeButton = (TextView) bottomSheetDialog.findViewById(R.id.downloadResumeButton);
                TextView downloadDeleteButton = (TextView) bottomSheetDialog.findViewById(R.id.downloadDeleteButton);
                TextView downloadDeleteAllButton = (TextView) bottomSheetDialog.findViewById(R.id.downloadDeleteAllButton);
                downloadPauseButton.setVisibility(View.GONE);
                downloadResumeButton.setVisibility(View.GONE);
                // Resume is offered when the model reports a failed download. It is also offered
                // when the fragment's arguments hold a videoStreamURL and this row shows
                // "Downloading Failed". Pause stays hidden in every case.
                if(pdfModel.isDownloadingFailed() ||
                        (ObjectUtil.notNull(downloadsPdfFragmentTabView.getArguments().getString("videoStreamURL")) &&
                                holder.playButton.getText().toString().equals("Downloading Failed"))) {
                    downloadResumeButton.setVisibility(View.VISIBLE);
                }
                pdfModel.getDownloadingState().equals("0");
                titleTextView.setText(pdfModel.getVideoTitle());
                downloadPauseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                downloadResumeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadsPdfFragmentTabView.cancelDownloading(pdfModel);
                        downloadsPdfFragmentTabView.downloadIfURLisAvailable();
                        bottomSheetDialog.dismiss();
                    }
                });
                downloadDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Delete works only when the adapter's context is a
                        // DownloadsTabViewActivity; in any other context the button does nothing.
                        if(context instanceof DownloadsTabViewActivity){
                            new AlertDialog.Builder(context)
                                    .setTitle("Alert")
                                    .setMessage("Are you sure want to remove it?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            downloadsPdfFragmentTabView.cancelDownloading(pdfModel);
                                            // The model is removed from the shown list. If a
                                            // filter has made the shown list a separate object, it
                                            // is also removed from the original; when both names
                                            // point at one list, one remove is enough.
                                            pdfModelList.remove(pdfModel);
                                            if (pdfModelListOriginal != pdfModelList) {
                                                pdfModelListOriginal.remove(pdfModel);
                                            }

                                            if(pdfModel.getDownloadingState().equals("0")
                                                    && ObjectUtil.notNull(pdfModel.getDownloadId())){
                                                // Integer.valueOf makes this List.remove(Object), so
                                                // the id itself is removed from the queue's list
                                                // rather than the element at that index. parseInt
                                                // needs the id to fit in an int.
                                                DownloadRequestQueue.getInstance().getInQueList().
                                                        remove(Integer.valueOf(Integer.parseInt(pdfModel.getDownloadId())));
                                            }

                                            bottomSheetDialog.dismiss();
                                            // After the redraw, getItemCount calls showEmpty if
                                            // this was the last shown row.
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            bottomSheetDialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
                downloadDeleteAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(context instanceof DownloadsTabViewActivity){
                            new AlertDialog.Builder(context)
                                    .setTitle("Alert")
                                    .setMessage("Are you sure want to remove all?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The fragment's deleteAll runs first. Then clearAll
                                            // swaps in an empty list, and notifyDataSetChanged
                                            // redraws as clearAll requires.
                                            downloadsPdfFragmentTabView.deleteAll();
                                            bottomSheetDialog.dismiss();
                                            clearAll();
                                            notifyDataSetChanged();
                                        }
                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            bottomSheetDialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
                bottomSheetDialog.show();
            }
        });

    }


    /**
     * Polls the downloader database every 300 ms on a background thread. Id 0 means there is
     * nothing to track, so it returns at once. The loop ends on InterruptedException,
     * NullPointerException or CursorIndexOutOfBoundsException, when the holder is re-bound, when
     * the record leaves the database, or when the activity is finishing. Example: 512 of 2048 bytes gives
     * 25.0, shown as "25%".
     */
    private void progressBarThread(final PDFModel pdfModel, final ViewHolder viewHolder, final long downloadId) {
        try {

            if (downloadId == 0) {
                return;
            }

            Thread thread = new Thread(new Runnable() {

                public void run() {

                    // self identifies this thread so each check can compare it against the
                    // holder's current progressThread. Once the holder is re-bound the two differ,
                    // and both the loop and any pending UI updates stop.
                    final Thread self = Thread.currentThread();
                    boolean loopFlag = true;
                    boolean seen = false;
                    // The context must be an Activity, since it is cast for isFinishing and
                    // runOnUiThread.
                    while (loopFlag && viewHolder.progressThread == self
                            && !((Activity) context).isFinishing()) {
                        try {
                            Thread.sleep(300);
                            final DownloadModel downloadModel =
                                    ComponentHolder.getInstance().getDbHelper().find((int) downloadId);

                            if (downloadModel == null) {
                                // Until the record has been found once, a missing record keeps the
                                // loop going with an indeterminate bar. After it has been seen, a
                                // missing record ends the loop.
                                loopFlag = !seen;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        // The holder may be re-bound between posting and running
                                        // on the UI thread, so the ownership check is repeated
                                        // there.
                                        if (viewHolder.progressThread == self) {
                                            viewHolder.progressBar.setIndeterminate(true);
                                        }
                                    }
                                });
                            } else {
                                seen = true;
                                final long bytesDownloaded = downloadModel.getDownloadedBytes();
                                final long bytesTotal = downloadModel.getTotalBytes();
                                // When bytesTotal is 0, the progress is shown as 0.
                                final double progress = bytesTotal > 0
                                        ? ((double) bytesDownloaded / bytesTotal) * 100 : 0;

                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (viewHolder.progressThread != self) {
                                            return;
                                        }
                                        viewHolder.progressBar.setIndeterminate(false);
                                        // The int cast truncates, so 99.9 shows as 99 and the bar
                                        // reaches 100 only when every byte is in.
                                        viewHolder.progressBar.setProgress((int) progress);
                                        viewHolder.currentDownloadSizeTextView.setText(new Util().bytesIntoHumanReadable(bytesDownloaded));
                                        viewHolder.currentProgressPercentageTextView.setText((int)progress +"%");
                                        viewHolder.totalSizeTextView.setText(new Util().bytesIntoHumanReadable(bytesTotal));
                                    }
                                });
                            }

                        } catch (InterruptedException | NullPointerException | CursorIndexOutOfBoundsException e) {
                            // Any of these three exceptions ends polling for this row; the bar
                            // keeps its last value.
                            e.printStackTrace();
                            loopFlag = false;
                        }
                    }
                }
            });
            // progressThread is set before start so the new thread's first loop check finds
            // itself. Starting first could let the thread read the old value and exit at once.
            viewHolder.progressThread = thread;
            thread.start();

        } catch (RuntimeException e) {
            // If setting up the thread throws, the error is printed and the row gets no live
            // progress.
            e.printStackTrace();
        }
    }

    /**
     * Maps COLUMN_STATUS of the cursor's current row to a message, so the cursor must already sit
     * on a row. Any status outside the five named ones gives "Download is nowhere in sight", so
     * the initial "???" is always replaced.
     */
    private String statusMessage(Cursor c) {
        String msg = "???";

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
        int size = 0;
        if (pdfModelList != null) {
            size = pdfModelList.size();
        }
        // showEmpty is called on every count of zero, including after clearAll, after deleting the
        // last row, or when a filter matches nothing. RecyclerView may ask for the count many
        // times, and each of those calls repeats it.
        if(size == 0) {
            downloadsPdfFragmentTabView.showEmpty();
        }
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView, optionButton;
        public TextView subjectNameTextView, currentDownloadSizeTextView,
                currentProgressPercentageTextView, totalSizeTextView;
        public Button playButton;
        public ProgressBar progressBar;
        public LinearLayout progressBarContainer;
        /**
         * volatile because the UI thread writes this field while the polling thread reads it. The
         * polling thread must see a re-bind to stop.
         */
        public volatile Thread progressThread;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            subjectNameTextView = (TextView) view.findViewById(R.id.subjectNameTextView);
            playButton = (Button) view.findViewById(R.id.playButton);
            optionButton = (ImageView) view.findViewById(R.id.optionButton);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBarContainer = (LinearLayout) view.findViewById(R.id.progressBarContainer);
            currentDownloadSizeTextView = (TextView) view.findViewById(R.id.currentDownloadSizeTextView);
            currentProgressPercentageTextView = (TextView) view.findViewById(R.id.currentProgressPercentageTextView);
            totalSizeTextView = (TextView) view.findViewById(R.id.totalSizeTextView);
        }
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the main thread, so
        // pdfModelList is only swapped on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<PDFModel> resultList;

                // An empty query shows pdfModelListOriginal itself again. Otherwise titles are
                // matched by substring, ignoring case, e.g. "alg" keeps "Linear Algebra Notes".
                if (charString.isEmpty()) {
                    resultList = pdfModelListOriginal;
                } else {

                    List<PDFModel> filterList = new ArrayList<>();
                    for (int index = 0; index < pdfModelListOriginal.size(); index++) {
                        PDFModel pdfModel = pdfModelListOriginal.get(index);
                        if (pdfModel.getVideoTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(pdfModel);
                        }
                    }

                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list changes here. Deletes made while filtered still reach the
                // original through the identity check in the delete handler.
                pdfModelList = (List<PDFModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
