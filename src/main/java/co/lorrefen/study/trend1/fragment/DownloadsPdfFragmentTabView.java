/*
 * Lists the PDF records kept by DbManager and, when its arguments carry a stream URL with
 * downloadType "PDF", downloads that file with PRDownloader. The file goes into the app's external
 * downloads directory under Constant.HIDDEN_FOLDER_NAME and is named videoId plus
 * Constant.PDF_EXTENSION. onViewCreated binds the views, registers downloadFinishedReceiver for
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE, may start the download and then fills the list;
 * onDestroy unregisters the receiver. downloadFromUrl adds a PDFModel row in downloading state "0"
 * and later updates it by download id, either from the PRDownloader completion callback or, if the
 * file was already on disk, after a two-second delay. cancelDownloading and deleteAll remove rows
 * and files, and onTextChanged passes search text to the adapter's filter.
 */
package co.lorrefen.study.trend1.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.adapter.DownloadsPdfAdapter;
import co.lorrefen.study.trend1.players.exo.utils.LogUtils;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.sqlite.model.PDFModel;
import co.lorrefen.study.trend1.util.Constant;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.DownloadFinishedReceiver;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;
import java.util.List;

public class DownloadsPdfFragmentTabView extends BaseFragment {

    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;
    RecyclerView downloadsRecyclerView;

    DownloadsPdfAdapter adapter;

    public DownloadsPdfFragmentTabView() {
        // Required empty public constructor
    }

    /**
     * Every value goes into the arguments Bundle, where onViewCreated, downloadIfURLisAvailable,
     * downloadFromUrl and isPDFAlreadyDownloaded read it later; a download starts only for a
     * downloadType of exactly "PDF" and a URL that passes ObjectUtil.notNull.
     */
    public static DownloadsPdfFragmentTabView newInstance(String videoTitle, String videoId, String videoImg,
                                                       String videoStreamURL, String downloadType) {
        DownloadsPdfFragmentTabView fragment = new DownloadsPdfFragmentTabView();
        Bundle args = new Bundle();
        args.putString("videoTitle", videoTitle);
        args.putString("videoId", videoId);
        args.putString("videoImg", videoImg);
        args.putString("videoStreamURL", videoStreamURL);
        args.putString("downloadType", downloadType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_downloads, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // and getActivity() may return null once detached; either failure is caught and ignored so
        // teardown goes on.
        try {
            getActivity().unregisterReceiver(downloadFinishedReceiver);
        } catch (Exception e) { }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init must run first because loadList, called below, uses the views it binds.
        init(view);

        // The overload taking an export flag exists only from API 33 (TIRAMISU), so older releases
        // use the two-argument form; both register the receiver instance that onDestroy
        // unregisters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getActivity().registerReceiver(
                    downloadFinishedReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                    Context.RECEIVER_EXPORTED);
        else
            getActivity().registerReceiver(
                    downloadFinishedReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Example: videoId "42" with downloadType "PDF" downloads to the file "42" +
        // Constant.PDF_EXTENSION, while a type of "VIDEO" or a null URL skips straight to
        // loadList.
        if (getArguments() != null &&
                ObjectUtil.notNull(getArguments().getString("videoStreamURL")) &&
                ObjectUtil.notNull(getArguments().getString("downloadType")) &&
                "PDF".equals(getArguments().getString("downloadType"))
        )
            downloadFromUrl(getArguments().getString("videoStreamURL"), "Exam Prep", getArguments().getString("videoId") + Constant.PDF_EXTENSION);

        // Runs after downloadFromUrl so the row it just inserted in state "0" shows at once.
        loadList();
    }

    /**
     * Repeats the onViewCreated check for callers that hold the fragment after its views exist,
     * registering downloadFinishedReceiver before downloading, and reloads the list whether or not
     * a download started.
     */
    public void downloadIfURLisAvailable() {
        if (getArguments() != null &&
                ObjectUtil.notNull(getArguments().getString("videoStreamURL")) &&
                ObjectUtil.notNull(getArguments().getString("downloadType")) &&
                "PDF".equals(getArguments().getString("downloadType"))
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getActivity().registerReceiver(
                        downloadFinishedReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                        Context.RECEIVER_EXPORTED);
            else
                getActivity().registerReceiver(
                        downloadFinishedReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

            downloadFromUrl(getArguments().getString("videoStreamURL"), "Exam Prep", getArguments().getString("videoId") + Constant.PDF_EXTENSION);
        }

        loadList();
    }

    private void init(View view) {
        downloadsRecyclerView = view.findViewById(R.id.downloadsRecyclerView);
        downloadsRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        resultNotFoundLinearLayout = view.findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = view.findViewById(R.id.resultNotFoundTextView);

        resultNotFoundLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter from a fresh database read on each call. On a null or empty result the
     * adapter is set to null, which makes onTextChanged ignore search text, and the empty message
     * is shown.
     */
    private void loadList() {
        List<PDFModel> allPdfs = DbManager.getInstance(context).getAllPdfs();

        if (allPdfs == null || allPdfs.size() <= 0) {
            adapter = null;
            downloadsRecyclerView.setAdapter(null);
            showEmpty();
        } else {
            resultNotFoundLinearLayout.setVisibility(View.GONE);

            adapter = new DownloadsPdfAdapter(context, this, allPdfs);
            downloadsRecyclerView.setAdapter(adapter);

            AnimationUtil.animate(context, downloadsRecyclerView);
        }
    }

    public void showEmpty() {
        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
        resultNotFoundTextView.setText("No download content found!");
    }

    /**
     * Only a row still in downloading state "0" with a non-null id is cancelled in PRDownloader;
     * the stored id is the decimal string of the int that start returned, so "123" is parsed as a
     * long and narrowed back to 123. The row is then removed by videoId whether or not a cancel
     * happened.
     */
    public void cancelDownloading(PDFModel pdfModel) {
        if (pdfModel.getDownloadingState().equals("0") && ObjectUtil.notNull(pdfModel.getDownloadId())) {
            PRDownloader.cancel((int) Long.parseLong(pdfModel.getDownloadId()));
        }

        DbManager.getInstance(context).removePdf(pdfModel.getVideoId());

        // This path must match the one built in downloadFromUrl and isPDFAlreadyDownloaded, e.g.
        // videoId "42" gives ".../" + Constant.HIDDEN_FOLDER_NAME + "/42" + Constant.PDF_EXTENSION.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + pdfModel.getVideoId() + Constant.PDF_EXTENSION);

        if (file.exists()) { // Deleting already downloaded PDF
            file.delete();
        }
    }

    /**
     * Each row read from the database goes through cancelDownloading, so running downloads stop
     * and files are deleted too; the final loadList then shows the empty message.
     */
    public void deleteAll() {
        for(PDFModel pdfModel: DbManager.getInstance(context).getAllPdfs()) {
            cancelDownloading(pdfModel);
        }

        loadList();
    }

    /**
     * Created with the fragment, so the instance registered in onViewCreated is the same one
     * onDestroy unregisters; its runnable refreshes the list.
     */
    DownloadFinishedReceiver downloadFinishedReceiver = new DownloadFinishedReceiver("PDF", new Runnable() {
        @Override
        public void run() {
            loadList();
        }
    });

    /**
     * downloadId stays 0 when the file already exists; otherwise it holds the id
     * PRDownloader.start returns, widened to long and stored as text for cancelDownloading.
     */
    private void downloadFromUrl(String streamURL, String fileTitle, String fileName) {
        LogUtils.log(getClass().getSimpleName() + " | Start download process... | fileName = " + fileName);

        long downloadId = 0;

        boolean pdfAlreadyDownloaded = isPDFAlreadyDownloaded();
        if (!pdfAlreadyDownloaded) {// Start downloading file
            downloadId = PRDownloader.download(streamURL, new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME).getAbsolutePath(), fileName)
                    .build()
                    .start(new OnDownloadListener() {
                        // The callback's downloadId parameter shadows the local of the same name;
                        // it marks both the downloading and the encryption state for that id, the
                        // log noting that PDFs need no encryption.
                        @Override
                        public void onDownloadComplete(long downloadId) {
                            LogUtils.log("[DownloadsPdfFragmentTabView] :: Downloading done :: No need to encrypt for PDF | fileName = " + fileName);

                            DbManager.getInstance(context).updatePdfDownloadingState(String.valueOf(downloadId));
                            DbManager.getInstance(context).updatePdfEncryptionState(String.valueOf(downloadId));

                            loadList();
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Toast.makeText(context, "Downloading Failed", Toast.LENGTH_SHORT).show();

                            loadList();
                        }
                    });
        }

        // The row is added whether a download started or the file already existed, so the entry
        // appears in either case; in the second case its download id is "0".
        PDFModel pdfModel = new PDFModel();
        pdfModel.setVideoTitle(getArguments().getString("videoTitle"));
        pdfModel.setVideoId(getArguments().getString("videoId"));
        pdfModel.setImageURL(getArguments().getString("videoImg"));
        pdfModel.setDownloadId(String.valueOf(downloadId));
        pdfModel.setUserId(new AppManager(context).getUserId());
        pdfModel.setDownloadingState("0");

        DbManager.getInstance(context).addPdf(pdfModel);

        if (pdfAlreadyDownloaded) {
            // If pdf is already downloaded
            // so we are updating downloadingState and encryptionState
            long finalDownloadId = downloadId;
            // With no PRDownloader callback for a file already on disk, the state updates run from
            // this Handler after 2000 ms, passing "0" as the id, and then the list reloads.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance(context).updatePdfDownloadingState(String.valueOf(finalDownloadId));
                    DbManager.getInstance(context).updatePdfEncryptionState(String.valueOf(finalDownloadId));

                    loadList();
                }
            }, 2000);
        }
    }

    /**
     * Builds the same path as downloadFromUrl and cancelDownloading from the videoId argument, so
     * the arguments must be non-null.
     */
    private boolean isPDFAlreadyDownloaded() {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + getArguments().getString("videoId") + Constant.PDF_EXTENSION);
        return file.exists();
    }

    /**
     * Does nothing while the list is empty, because loadList leaves adapter null then.
     */
    public void onTextChanged(String text) {
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }

}
