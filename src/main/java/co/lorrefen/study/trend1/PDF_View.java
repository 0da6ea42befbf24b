/*
 * Displays a PDF, either streamed from the address in the "pdf" extra or decrypted from a stored
 * file named by the "videoId" extra. The address wins when both are present. A loading dialog
 * opened in onCreate is closed on load completion, on load error, when the local file is missing,
 * or when neither extra is given. Page changes write "(current/total)" into the action bar title.
 * onDestroy deletes the app's whole cache directory recursively.
 */
package co.lorrefen.study.trend1;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lorrefen.study.trend1.callback.EDFinishedListener;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.util.Constant;
import co.lorrefen.study.trend1.util.EncryptUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PDF_View extends BaseAct {

    PDFView pdfView;
    String parse_url;
    RelativeLayout footer;
    ProgressWheel progressWheel;
    TextView loadmore;

    String videoId;
    ProgressDialog dialog;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_view_webview);

        progress = new ProgressDialog(this);
        progress.setMessage("Please wait...");

        pdfView = (PDFView) findViewById(R.id.pdfView);
        footer = (RelativeLayout) findViewById(R.id.footerlayout);
        progressWheel = (ProgressWheel) findViewById(R.id.progresswheel);
        loadmore = (TextView) findViewById(R.id.morebutton);

        // Tapping the footer only swaps its label for the spinning wheel.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadmore.setText("");
                progressWheel.setVisibility(View.VISIBLE);
            }
        });

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading..Please wait.");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog can be dismissed by touching outside it; loading carries on regardless.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        parse_url = getIntent().getStringExtra("pdf");
        videoId = getIntent().getStringExtra("videoId");

        if(ObjectUtil.notNull(parse_url)){
            setpdf();
        }
        else if(ObjectUtil.notNull(videoId)){


            openLocalPDF();
        }
        else {
            // With no source, the dialog closes and the view stays empty.
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and removes everything under the cache directory, along with
        // the directory itself.
        deleteCache(this);
    }

    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Deletes depth-first and returns false at the first failure, leaving the remaining entries.
     * For dir a with files x and y, it deletes x, then y, then a. A null or nonexistent path
     * returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            // The directory is deleted only after its children, since File.delete fails on a
            // non-empty directory.
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    private void setpdf(){
        pdfView.setVisibility(View.VISIBLE);

        // A one-element array lets the anonymous task store the stream that onPostExecute reads,
        // because captured locals must be effectively final.
        final InputStream[] input = new InputStream[1];

        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Opening the URL runs in the background because Android forbids network
                    // access on the main thread.
                    input[0] = new URL(parse_url).openStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // onPostExecute runs on the main thread, where the viewer is configured and
                // loaded.
                pdfView.fromStream(input[0])
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int pages) {
                                dialog.dismiss();
                                // The footer is hidden only when a streamed document loads.
                                footer.setVisibility(View.INVISIBLE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // page is zero-based, so page 0 of 12 shows "(1/12)".
                                PDF_View.this.getSupportActionBar().setTitle("(" + (page + 1) + "/" + pageCount + ")");
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                dialog.dismiss();
                                t.printStackTrace();
                            }
                        })
                        .load();
            }
        }.execute();

    }

    private void openLocalPDF(){
        pdfView.setVisibility(View.VISIBLE);

        // The path is the external Downloads directory, then the hidden folder, then videoId plus
        // the PDF extension.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.HIDDEN_FOLDER_NAME + "/" + videoId + Constant.PDF_EXTENSION);
        if(file.exists()==false){

            // When the file is gone, DbManager.removePdf is called for the id and the dialog
            // closes, leaving the view empty.
            DbManager.getInstance(this).removePdf(videoId);
            dialog.dismiss();
            return;
        }

        // The viewer opens the File handed back by EncryptUtil, not the stored one.
        new EncryptUtil(true).decryptedByCipher(context, file, new EDFinishedListener() {
            @Override
            public void onFinished(File file) {

                pdfView.fromFile(file)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .scrollHandle(null)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int pages) {
                                dialog.dismiss();
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                PDF_View.this.getSupportActionBar().setTitle("(" + (page + 1) + "/" + pageCount + ")");
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                dialog.dismiss();
                                t.printStackTrace();
                            }
                        })
                        .load();

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow closes the screen; super is still called afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
