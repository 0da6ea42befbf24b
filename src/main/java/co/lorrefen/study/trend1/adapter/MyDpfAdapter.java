/*
 * Shows a course's PDF list in a RecyclerView, one row per JSON object, with a view area that
 * opens the PDF through a viewer-choice dialog and a download area that starts a download. Both
 * constructors store the same JSONArray twice: jsonArrayOriginal stays whole, while jsonArray is
 * what rows are bound from and is replaced by the Filter's matches. activityName sets the tap
 * rules. "myCourse" and "myEBook" lists act at once, while "allCourse" and "allEBook" lists send
 * locked, unpurchased items to the host's course-info screen. Downloads need file permission
 * first, which is asked for through whichever host, fragment or activity, the constructor
 * received.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.EbookActivity;
import co.lorrefen.study.trend1.PermissionActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.fragment.PdfFragmentTabView;
import co.lorrefen.study.trend1.type.DownloadMode;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.DownloadTask;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.downloader.PRDownloader;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyDpfAdapter extends RecyclerView.Adapter<MyDpfAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Only one of pdfFragmentTabView and ebookActivity is set, depending on which constructor ran,
     * so requestFilePermission null-checks each before using it.
     */
    private PdfFragmentTabView pdfFragmentTabView;
    private EbookActivity ebookActivity;
    /**
     * Both start as the same reference. performFiltering reads only jsonArrayOriginal, so repeated
     * searches always work on the full list, and publishResults replaces only jsonArray.
     */
    private JSONArray jsonArray, jsonArrayOriginal;
    /**
     * Stays false unless the download_pdf_enabled configuration is on when the adapter is built;
     * it is not re-read afterwards.
     */
    private boolean DOWNLOAD_PDF;
    String coursePrice;
    String coursePackageId;
    private String activityName;
    private String courseId;

    public MyDpfAdapter(Context context, PdfFragmentTabView pdfFragmentTabView, JSONArray jsonArray, String activityName, String courseId) {
        this.context = context;
        this.pdfFragmentTabView = pdfFragmentTabView;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.courseId = courseId;
        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("download_pdf_enabled"))) {
            DOWNLOAD_PDF = true;
        }
    }

    public MyDpfAdapter(Context context, EbookActivity ebookActivity, JSONArray jsonArray, String activityName, String courseId) {
        this.context = context;
        this.ebookActivity = ebookActivity;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.courseId = courseId;
        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("download_pdf_enabled"))) {
            DOWNLOAD_PDF = true;
        }
    }

    @NonNull
    @Override
    public MyDpfAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_pdf, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyDpfAdapter.ViewHolder holder, int position) {
        try {
            // Every row needs pdfFile, pdfTitle, access, isPurchased and downloadMode. If one is
            // missing, the getter throws and the catch below only logs, so this bind sets no
            // listeners for the row.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            String pdfFile = jsonObject.getString("pdfFile");
            String pdfTitle = jsonObject.getString("pdfTitle");
            String access = jsonObject.getString("access");
            String isPurchased = jsonObject.getString("isPurchased");
            int downloadMode = jsonObject.getInt("downloadMode");

            // The label and icon are reset on each bind because holders are recycled across rows.
            holder.downloadTextView.setText("Download");
            holder.downloadTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cloud_download, 0, 0, 0);
            holder.pdfNameTextView.setText(pdfTitle);

            // This only hides the area. DOWNLOAD_PDF is fixed for the adapter's life, so no row
            // ever needs it shown again.
            if (!DOWNLOAD_PDF) {
                holder.downloadPdfRelativeLayout.setVisibility(View.GONE);
            }

            if (downloadMode == DownloadMode.DOWNLOAD_PRIVATE.getValue()) {
                holder.greenTickView.setBackgroundResource(R.drawable.ic_private);
            } else {
                holder.greenTickView.setBackgroundResource(R.drawable.ic_public);
            }

            // This uses the current, possibly filtered, count. With 3 matches only position 2
            // hides its divider, and the else restores it on a holder recycled from a former last
            // row.
            if (position == getItemCount() - 1) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }

            holder.viewPdfRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Own lists open the PDF straight away, while store lists check the lock
                    // first. Any other activityName, including null, makes the tap do nothing.
                    if (ObjectUtil.notNull(activityName) && (activityName.equals("myCourse") || activityName.equals("myEBook"))) {
                        File localFile = null;
                        if (localFile != null && localFile.exists()) {
                            openLocalPDF(null, pdfFile);
                        } else {
                            openPdf(pdfFile);
                        }
                    } else if (ObjectUtil.notNull(activityName) && (activityName.equals("allCourse") || activityName.equals("allEBook"))) {
                        // An item is locked when access is not "0" and isPurchased is not "1". So
                        // access "1" with isPurchased "0" goes to course info, while access "0"
                        // opens even when unpurchased.
                        if (!access.equals("0") && !isPurchased.equals("1")) {
                            showCourseInfo(courseId);
                        } else {
                            File localFile = null;
                            if (localFile != null && localFile.exists()) {
                                openLocalPDF(null, pdfFile);
                            } else {
                                openPdf(pdfFile);
                            }
                        }
                    }
                }
            });

            // This follows the same activityName and lock rules as the view area, but it downloads
            // instead of opening.
            holder.downloadPdfRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File localFile = null;
                    if (localFile != null && localFile.exists()) {
                        Toast.makeText(context, "Already Download", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ObjectUtil.notNull(activityName) && (activityName.equals("myCourse") || activityName.equals("myEBook"))) {
                            // The saved name is the title plus ".pdf", for example "Chapter 1"
                            // becomes "Chapter 1.pdf", while pdfFile is still used to build the
                            // URL.
                            downloadPDF(pdfFile, pdfTitle + ".pdf", downloadMode);
                        } else if (ObjectUtil.notNull(activityName) && (activityName.equals("allCourse") || activityName.equals("allEBook"))) {
                            if (!access.equals("0") && !isPurchased.equals("1")) {
                                showCourseInfo(courseId);
                            } else {
                                downloadPDF(pdfFile, pdfTitle + ".pdf", downloadMode);
                            }
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Precondition: context must be a BasePaymentActivity, or the cast throws ClassCastException.
     */
    private void showCourseInfo(String courseId) {
        ((BasePaymentActivity) context).showCourseInfo(courseId);
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list rather than failing.
        if (jsonArray != null) {
            return jsonArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on Filter's worker thread. The constraint must be non-null because
                // toString is called on it directly.
                String charString = constraint.toString();
                JSONArray result;
                // An empty query restores the full list by returning the original reference
                // itself.
                if (charString.isEmpty()) {

                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; jsonArrayOriginal.length() > i; i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            // This is a case-insensitive substring match on the title, so "alg"
                            // matches "Linear Algebra".
                            if (jsonObject.getString("pdfTitle").toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread. The whole set is rebound because any number of rows
                // may have come or gone.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Precondition: pdfFile must be non-null. An existing file is shared as a content URI whose
     * authority is the package name plus ".provider", which must match the declared FileProvider.
     * If the file is missing or no app handles application/pdf, pdfUrl goes to the viewer dialog
     * instead.
     */
    public void openLocalPDF(File pdfFile, String pdfUrl) {
        if (pdfFile.exists()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", pdfFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No application found to open PDF", Toast.LENGTH_SHORT).show();
                openPdf(pdfUrl);
            }
        } else {
            openPdf(pdfUrl);
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every online open goes through this dialog, which lets the user choose a PDF viewer for the
     * URL.
     */
    private void openPdf(String imageUrl) {
        Util.showSelectPDFViewerDialog(context, imageUrl);
    }

    private void downloadPDF(String pdfFileName, String fileName, int downloadMode) {
        // The stored file name is appended to PDF_HOST, so the same name serves both as a URL path
        // and as an identifier.
        String pdfUrl = UserFunction.PDF_HOST + pdfFileName;
        if (PermissionActivity.hasFilePermission(context)) {
            // When there is no connection, the request ends here with no message.
            if (Util.isInternetConnected(context)) {
                // Public-mode files are handed to DownloadTask. Private-mode files go to the
                // downloads screen, but only when PRDownloader has nothing queued, which limits
                // them to one at a time.
                if (downloadMode == DownloadMode.DOWNLOAD_PUBLIC.getValue()) {
                    new DownloadTask(context, pdfUrl, pdfFileName, fileName);
                } else {
                    if (PRDownloader.getActiveQueueSize() > 0) {
                        Toast.makeText(context, context.getString(R.string.only_one_download_allowed_message), Toast.LENGTH_SHORT).show();
                    } else {
                        // CLEAR_TOP returns to an existing DownloadsTabViewActivity in the back
                        // stack. The extras reuse video-named keys for the PDF URL, saved name and
                        // file name, with downloadType "PDF" and tab index 1.
                        Intent intent = new Intent(context, DownloadsTabViewActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("videoStreamURL", pdfUrl);
                        intent.putExtra("downloadType", "PDF");
                        intent.putExtra("videoTitle", fileName);
                        intent.putExtra("videoId", pdfFileName);
                        intent.putExtra("videoImg", "");
                        intent.putExtra("selectedTab", 1);
                        context.startActivity(intent);
                    }
                }
            }
        } else {
            requestFilePermission();
        }
    }

    private void requestFilePermission() {
        // Above API 32, the all-files-access settings page for this package opens instead of a
        // runtime prompt. Otherwise read and write storage are requested, with the result coming
        // back to the fragment under FILE_ACCESS_REQUEST_CODE or to the activity under 5.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } else {
            String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (pdfFragmentTabView != null) {
                pdfFragmentTabView.requestPermissions(permission, PdfFragmentTabView.FILE_ACCESS_REQUEST_CODE);
            }
            if (ebookActivity != null) {
                ActivityCompat.requestPermissions(ebookActivity, permission, 5);
            }
        }
    }

    /**
     * This looks up each row's views once so binds don't repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pdfNameTextView;
        public TextView downloadTextView;
        public RelativeLayout viewPdfRelativeLayout;
        public RelativeLayout downloadPdfRelativeLayout;
        public View dividerLine, greenTickView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pdfNameTextView = (TextView) itemView.findViewById(R.id.pdfNameTextView);
            downloadTextView = (TextView) itemView.findViewById(R.id.downloadTextView);
            viewPdfRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.viewPdfRelativeLayout);
            downloadPdfRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.downloadPdfRelativeLayout);
            dividerLine = itemView.findViewById(R.id.dividerLine);
            greenTickView = itemView.findViewById(R.id.greenTickView);
        }
    }
}
