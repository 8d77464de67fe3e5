/*
 * Turns a WebView download into a DownloadManager job. onDownloadStart picks a file name, builds a
 * request that carries the WebView's cookies for that URL and the page's user agent, so the server
 * sees the same session, and saves the file to the public Downloads folder with a notification on
 * completion. It then enqueues the job and shows a short toast.
 */
package app.web.view.main.support;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.dorraro.changing.life.bangla.social.MainActivity;

/**
 * Hands a file that the web app serves as a download to the DownloadManager, into Downloads, with
 * the page's cookies and user agent.
 */
public final class WebDownloadListener implements DownloadListener {
    public final MainActivity activity;

    public WebDownloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                long contentLength) {
        // The name comes from the Content-Disposition header when there is one, otherwise from the
        // URL path, with an extension taken from the MIME type.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimeType);
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        // The same guessed name is used for the notification title and for the saved file.
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned download id is not kept; the system service carries on with the download on
        // its own.
        dm.enqueue(request);
        Toast.makeText(activity, "Downloading file...", Toast.LENGTH_SHORT).show();
    }
}
