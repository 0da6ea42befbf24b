/*
 * Shows a searchable list of PDFs from a JSON array in a RecyclerView, where tapping a row views
 * the PDF and an optional button downloads it. The constructor reads the download_pdf_enabled
 * configuration once. onBindViewHolder turns each JSON object into a row whose click listeners
 * call openLocalPDF or openPdf for viewing and downloadPDF for downloading. Binding and the Filter
 * share two array references: jsonArrayOriginal keeps the full list, and jsonArray holds what is
 * shown. jsonArray is swapped on each published filter result, and then all rows are rebound.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.PermissionActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.type.DownloadMode;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.DownloadTask;
import co.lorrefen.study.trend1.util.Util;

import com.downloader.PRDownloader;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeDpfAdapter extends RecyclerView.Adapter<FreeDpfAdapter.ViewHolder> implements Filterable {
    private Context context;
    private PermissionActivity activity;
    /**
     * The array currently displayed; getItemCount and onBindViewHolder read it, and publishResults
     * replaces it with the filtered subset.
     */
    private JSONArray jsonArray;
    /**
     * The full list; it starts as the same reference as jsonArray, and every filter pass searches
     * it, so a wider query can bring back rows that a narrower one dropped.
     */
    private JSONArray jsonArrayOriginal;
    /**
     * Set only in the constructor, so a configuration change made later is seen only by a newly
     * created adapter.
     */
    private boolean DOWNLOAD_PDF = false;

    public FreeDpfAdapter(Context context, PermissionActivity permissionActivity, JSONArray jsonArray) {
        this.context = context;
        this.activity = permissionActivity;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        AppManager appManager = AppManager.getInstance(context);
        ConfigurationDetail DOWNLOAD_PDF_STATUS = appManager.getConfiguration("download_pdf_enabled");
        // The flag starts false, so any configuration for which isEnabled returns false leaves the
        // download button hidden.
        if (ConfigurationDetail.isEnabled(DOWNLOAD_PDF_STATUS)) DOWNLOAD_PDF = true;
    }

    /**
     * Looks up each row's child views once per inflated item, so rebinding a recycled row doesn't
     * repeat the findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pdfNameTextView, downloadTextView;
        public RelativeLayout viewPdfRelativeLayout, downloadPdfRelativeLayout;
        public View dividerLine;
        public View greenTickView;

        public ViewHolder(View view) {
            super(view);
            pdfNameTextView = view.findViewById(R.id.pdfNameTextView);
            downloadTextView = view.findViewById(R.id.downloadTextView);
            viewPdfRelativeLayout = view.findViewById(R.id.viewPdfRelativeLayout);
            downloadPdfRelativeLayout = view.findViewById(R.id.downloadPdfRelativeLayout);
            dividerLine = view.findViewById(R.id.dividerLine);
            greenTickView = view.findViewById(R.id.greenTickView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pdf, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // Every key below is required. A missing one throws, and the catch clears the row's
            // text and click listeners.
            String pdfFile = jsonObject.getString("pdfFile");
            String pdfTitle = jsonObject.getString("pdfTitle");
            String access = jsonObject.getString("access");
            int downloadMode = jsonObject.getInt("downloadMode");

            // Text and icon are set on every bind because holders are recycled between items.
            holder.downloadTextView.setText("Download");
            holder.downloadTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_download, 0, 0, 0);

            holder.pdfNameTextView.setText(pdfTitle);


            // The button is hidden here but never made visible again; this stays consistent
            // because DOWNLOAD_PDF can't change, so every holder of this adapter is in the same
            // state.
            if (!DOWNLOAD_PDF) holder.downloadPdfRelativeLayout.setVisibility(View.GONE);

            // Only a downloadMode equal to DOWNLOAD_PRIVATE's value gets the private icon; any
            // other number, including unknown ones, shows the public icon.
            if (downloadMode == DownloadMode.DOWNLOAD_PRIVATE.getValue()) {
                holder.greenTickView.setBackgroundResource(R.drawable.ic_private);
            } else {
                holder.greenTickView.setBackgroundResource(R.drawable.ic_public);
            }

            // No local copy is tracked, so the PDF is always opened or downloaded remotely
            final File pdfFilePath = null;

            // Only the last row hides its divider; because publishResults calls
            // notifyDataSetChanged, all rows rebind after filtering, and the row that was last
            // before gets its divider back.
            if (position == getItemCount() - 1) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }

            holder.viewPdfRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //open pdf
                    if (pdfFilePath != null && pdfFilePath.exists()) {
                        openLocalPDF(pdfFilePath, pdfFile);
                    } else {
                        openPdf(pdfFile);
                    }
                }
            });

            // The title gets ".pdf" appended before it reaches downloadPDF, so a title of "Algebra
            // Notes" is downloaded as "Algebra Notes.pdf".
            holder.downloadPdfRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pdfFilePath != null && pdfFilePath.exists()) {
                        Toast.makeText(context, "Already Download", Toast.LENGTH_SHORT).show();
                    } else {
                        //download pdf
                        downloadPDF(pdfFile, pdfTitle + ".pdf", downloadMode);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            // The row is blanked and its listeners removed so that a recycled holder can't keep
            // showing or opening the previous item's PDF.
            holder.pdfNameTextView.setText("");
            holder.viewPdfRelativeLayout.setOnClickListener(null);
            holder.downloadPdfRelativeLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        if (jsonArray != null) {
            return jsonArray.length();
        }
        return 0;
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs performFiltering on a worker thread; this code only reads
                // jsonArrayOriginal and builds a new array, and jsonArray is changed in
                // publishResults on the main thread.
                String charString = charSequence.toString();
                JSONArray resultArray;

                // An empty query restores the original array reference itself, not a copy.
                if (charString.isEmpty()) {
                    resultArray = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            String pdfTitle = jsonObject.getString("pdfTitle");
                            // Case-insensitive substring match on the title: the query "alg" keeps
                            // "Linear Algebra" because "linear algebra" contains "alg".
                            if (pdfTitle.toLowerCase().contains(charString.toLowerCase())) {
                                filteredArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    resultArray = filteredArray;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultArray;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then calling notifyDataSetChanged rebinds every
                // visible row against the new list.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Opens a file on the device in an external PDF viewer. If the file is missing, or no app can
     * handle the intent, it falls back to the viewer dialog for url.
     */
    public void openLocalPDF(File pdfFile, String url) {
        if (pdfFile.exists()) {
            // Create a content URI using FileProvider
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // Without this flag the receiving viewer app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Checking for a handler first avoids the ActivityNotFoundException that startActivity
            // throws when no app can open the intent.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No application found to open PDF", Toast.LENGTH_SHORT).show();
                openPdf(url);
            }
        } else {
            openPdf(url);
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Viewing without a local file goes through Util.showSelectPDFViewerDialog with the stored
     * pdfFile value as the url.
     */
    private void openPdf(String url) {
        Util.showSelectPDFViewerDialog(context, url);
    }

    /**
     * Checks permission first, then connectivity, then routes by mode. Without file permission it
     * only asks for it, so the user must tap again once it is granted; with no connection it
     * returns without any message.
     */
    private void downloadPDF(String pdfFile, String pdfTitle, int downloadMode) {
        if (PermissionActivity.hasFilePermission(context)) {
            // The stored pdfFile value is appended to UserFunction.PDF_HOST to form the download
            // URL, and the raw value is also passed as the id extra below.
            String downloadLink = UserFunction.PDF_HOST + pdfFile;
            if (Util.isInternetConnected(context)) {
                // Public-mode files go straight to a new DownloadTask; every other mode goes
                // through DownloadsTabViewActivity.
                if (downloadMode == DownloadMode.DOWNLOAD_PUBLIC.getValue()) {
                    new DownloadTask(context, downloadLink, pdfFile, pdfTitle);
                } else {
                    // Only one PRDownloader download may be active at a time; a non-empty queue
                    // shows the message and starts nothing.
                    if (PRDownloader.getActiveQueueSize() > 0) {
                        Toast.makeText(context, context.getString(R.string.only_one_download_allowed_message), Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(context, DownloadsTabViewActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, an instance of DownloadsTabViewActivity
                        // already in the task is brought forward and the activities above it are
                        // finished, instead of a new copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The PDF is passed under the same extra keys as a video and marked by
                        // downloadType "PDF"; videoImg is sent empty and selectedTab as 1.
                        intent.putExtra("videoStreamURL", downloadLink);
                        intent.putExtra("downloadType", "PDF");
                        intent.putExtra("videoTitle", pdfTitle);
                        intent.putExtra("videoId", pdfFile);
                        intent.putExtra("videoImg", "");
                        intent.putExtra("selectedTab", 1);
                        context.startActivity(intent);
                    }
                }
            }
        } else {
            activity.requestFilePermission();
        }
    }
}
