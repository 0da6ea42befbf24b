/*
 * Checks and requests storage access in ways that depend on the Android version. hasFilePermission
 * reports access on every version above Q and otherwise needs both external-storage read and write
 * permissions. Above S_V2, requestFilePermission opens the all-files-access settings screen
 * through an activity-result launcher, whose callback checks isExternalStorageManager on R and
 * above. Otherwise it requests the two runtime permissions with request code 5.
 * onRequestPermissionsResult answers that request with a toast.
 */
package co.lorrefen.study.trend1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Registered as a field initialiser, so it happens during construction, before the activity
     * starts, as registerForActivityResult requires.
     */
    private ActivityResultLauncher<Intent> storageActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    //here we will handle the result of our intent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        //Android is 11 (R) or above
                        if (Environment.isExternalStorageManager()) {
                            //Manage External Storage Permissions Granted
                            Log.d("ContentValues", "onActivityResult: Manage External Storage Permissions Granted");
                        } else {
                            // Only a denial produces a visible message; a grant is just logged.
                            Toast.makeText(PermissionActivity.this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static boolean hasFilePermission(Context context){

        // With the check below, every version above Q (API 29) returns true; only Q and earlier
        // reach the runtime check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            return true;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            return true;
        }

        String[] requiredPermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Returns false at the first missing permission, so both have to be granted.
        for(String requiredPermission : requiredPermissions){
            if(ActivityCompat.checkSelfPermission(context, requiredPermission)!= PackageManager.PERMISSION_GRANTED){
                return false;
            }
        }

        return true;
    }


    public void requestFilePermission(){

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {

            try {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // A package URI opens this app's own access page.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Launching through the launcher sends the outcome to the callback above.
                storageActivityResultLauncher.launch(intent);
            } catch (Exception e) {
                // If the first intent throws, this falls back to the general all-files-access
                // screen with no package data.
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                storageActivityResultLauncher.launch(intent);
            }

        } else{

            // Request code 5 ties this request to the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    5);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as when the request is interrupted, is skipped.
        if (requestCode == 5 && grantResults.length > 0) {

            // Results follow the request order: index 0 is read and index 1 is write.
            boolean READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean WRITE_EXTERNAL_STORAGE = grantResults[1] == PackageManager.PERMISSION_GRANTED;

            if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE) {
                Toast.makeText(this, "Storage Permissions Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Storage Permissions Denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
