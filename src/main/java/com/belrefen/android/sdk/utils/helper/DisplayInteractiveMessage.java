package com.belrefen.android.sdk.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Spinner;
import android.widget.VideoView;

import java.io.File;

import me.grantland.widget.AutofitTextView;

import unnamed.AssetCache;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.Priority;
import unnamed.SmsRequest;
import unnamed.NetworkUtils;
import unnamed.AppMessageStore;
import unnamed.InteractiveVideoKeyListener;
import unnamed.InteractiveVideoErrorListener;
import unnamed.InteractiveVideoCompletionListener;
import unnamed.InteractiveExitClickListener;
import unnamed.InteractiveWebViewClient;
import unnamed.InteractiveDismissClickListener;
import unnamed.InteractiveCloseClickListener;
import unnamed.InteractiveDontDisplayListener;

/**
 * Full-screen activity that shows one campaign message from the intent extra
 * INTERACTIVE_DISPLAY_MESSAGE_CONTENTS. The interactive type picks the content: 1 is the web page
 * at the campaign URL, 2 is the store page for the campaign package, 3 is a cached image, 4 is a
 * cached video, and 5 is inline HTML. Type 6 and any other value show nothing.
 */
@Keep
public class DisplayInteractiveMessage extends Activity {

    private ImageView closeButton;
    private SmsRequest          messageContents;
    private AutofitTextView messageProvidedBy;

    /**
     * Gives other classes read access to the private message field.
     */
    public static SmsRequest getMessageContents(DisplayInteractiveMessage displayInteractiveMessage) {
        return displayInteractiveMessage.messageContents;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasResources = true;

        // Both window settings must come before setContentView, which the show methods call later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // A missing extra gives null rather than an exception. An extra of the wrong type
            // throws ClassCastException and is caught.
            messageContents = (SmsRequest) getIntent().getSerializableExtra("INTERACTIVE_DISPLAY_MESSAGE_CONTENTS");
        }
        catch(Exception ex) {
            AppHelper.logError(getApplicationContext(), "dim101", ex);
            hasResources = false;
            finish();
        }

        // Defaults to true, so an error reading the screen state does not block display.
        boolean isScreenOn = true;
        try {
            isScreenOn = AppHelper.isScreenOn(getApplicationContext());
        }
        catch(Exception ex) {
            AppHelper.logError(getApplicationContext(), "dim102", ex);
        }
        // finish() only requests closing, so onCreate returns here too.
        if (!hasResources || messageContents.campaign.isScreenOnRequired() && !isScreenOn) {
            finish();
            return;
        }

        // With no network nothing is shown, and a not-displayed status is reported.
        try {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // Message types other than INTERACTIVE-DISPLAY-MESSAGE fall through without any
                // report.
                if (messageContents.campaign.getMessageType().equalsIgnoreCase("INTERACTIVE-DISPLAY-MESSAGE")) {

                    if (messageContents.campaign.getInteractiveType() == 1) {
                        try {
                            // For type 1, showWebMessage records IDM_URL_SUCCESS and this records
                            // IDM_DISPLAYED, as for the other types.
                            showWebMessage(getApplicationContext(), 1, messageContents.campaign.getUrl(), messageContents);
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_DISPLAYED", true, Priority.IMPORTANT);
                            // Display stats update only when the show call returned without
                            // throwing.
                            AppMessageHelper.updateMessageDisplayStats(getApplicationContext(), messageContents.campaign.getMessageId(), true, false);
                        }
                        catch (Exception ex) {
                            Log.d("OpenBack", "DisplayInteractive Error dim103:" + ex.toString());
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_URL_FAIL_DIM103", false, Priority.IMPORTANT);
                        }
                    }
                    else if (messageContents.campaign.getInteractiveType() == 2) {
                        try {
                            showWebMessage(getApplicationContext(), 2, "", messageContents);
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_DISPLAYED", true, Priority.IMPORTANT);
                            AppMessageHelper.updateMessageDisplayStats(getApplicationContext(), messageContents.campaign.getMessageId(), true, false);
                        }
                        catch (Exception ex) {
                            Log.d("OpenBack", "DisplayInteractive Error dim104:" + ex.toString());
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
                        }

                    }
                    else if (messageContents.campaign.getInteractiveType() == 3) {
                        try {
                            showImageMessage(getApplicationContext(), messageContents);
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_DISPLAYED", true, Priority.IMPORTANT);
                            AppMessageHelper.updateMessageDisplayStats(getApplicationContext(), messageContents.campaign.getMessageId(), true, false);
                        }
                        catch (Exception ex) {
                            Log.d("OpenBack", "DisplayInteractive Error dim105:" + ex.toString());
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
                        }

                    }
                    else if (messageContents.campaign.getInteractiveType() == 4) {
                        try {
                            showVideoMessage(getApplicationContext(), messageContents);
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_DISPLAYED", true, Priority.IMPORTANT);
                            AppMessageHelper.updateMessageDisplayStats(getApplicationContext(), messageContents.campaign.getMessageId(), true, false);
                        }
                        catch (Exception ex) {
                            Log.d("OpenBack", "DisplayInteractive Error dim106:" + ex.toString());
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
                        }

                    }
                    else if (messageContents.campaign.getInteractiveType() == 5) {
                        try {
                            showWebMessage(getApplicationContext(), 5, "", messageContents);
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_DISPLAYED", true, Priority.IMPORTANT);
                            AppMessageHelper.updateMessageDisplayStats(getApplicationContext(), messageContents.campaign.getMessageId(), true, false);
                        }
                        catch (Exception ex) {
                            Log.d("OpenBack", "DisplayInteractive Error dim107:" + ex.toString());
                            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
                        }

                    }
                    else if (messageContents.campaign.getInteractiveType() == 6) {
                    }
                }
            }
            else {
                AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
            }
        }
        catch(Exception ex) {
            // Any exception escaping the branches above is reported as not displayed.
            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
        }

    }

    /**
     * Plays the cached asset stored under the message id. If no file is cached, the view gets no
     * path. Playback errors go to InteractiveVideoErrorListener.
     */
    private void showVideoMessage(Context context, SmsRequest messageContents) {
        boolean isScreenOn = true;

        try {
            isScreenOn = AppHelper.isScreenOn(getApplicationContext());
        }
        catch(Exception ex) {
            AppHelper.logError(getApplicationContext(), "dim102", ex);
        }
        // Same screen rule as in onCreate. finish() here does not stop the layout from being built
        // below.
        if (this.messageContents.campaign.isScreenOnRequired() && !isScreenOn) {
            finish();
        }

        setContentView(LayoutResources.openback_video);
        // Each layout must define close_btn, its own provided-by text view, and a spinner.
        this.closeButton = (ImageView) findViewById(IdResources.close_btn);
        VideoView videoContent = (VideoView) findViewById(IdResources.video_content);
        this.messageProvidedBy = (AutofitTextView) findViewById(IdResources.openback_videoview_message_provided_by);
        // The footer reads e.g. "Message provided by Example App".
        StringBuilder string = new StringBuilder().append("Message provided by ");
        string.append(AppHelper.getAppName(context));
        this.messageProvidedBy.setText(string.toString());
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoContent);
        // The controller is anchored but not attached, so no playback controls appear.
        videoContent.setMediaController(null);
        File videoFile = AssetCache.getOrCreate(getApplicationContext()).getAssetFile(messageContents.campaign.getMessageId());
        if (videoFile != null) {
            videoContent.setVideoPath(videoFile.getAbsolutePath());
        }
        videoContent.requestFocus();
        videoContent.setOnKeyListener(new InteractiveVideoKeyListener(this, messageContents));
        videoContent.setOnErrorListener(new InteractiveVideoErrorListener(this, messageContents));
        videoContent.setOnCompletionListener(new InteractiveVideoCompletionListener(this, messageContents));
        this.closeButton.setOnClickListener(new InteractiveExitClickListener(this, messageContents));
        videoContent.start();
        // Reported right after start(), before playback is confirmed. The caller then also reports
        // IDM_DISPLAYED.
        AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_VIDEO_STARTED", true, Priority.IMPORTANT);
        videoContent.setVisibility(View.VISIBLE);
        setSpinnerListener(messageContents);
    }

    /**
     * urlType 5 loads the campaign HTML, 2 loads the store page for the campaign package, and any
     * other value loads the given url. JavaScript is enabled for all of them.
     */
    private void showWebMessage(Context context, int urlType, String url, SmsRequest messageContents) {
        boolean isScreenOn = true;

        try {
            isScreenOn = AppHelper.isScreenOn(getApplicationContext());
        }
        catch(Exception ex) {
            AppHelper.logError(getApplicationContext(), "dim102", ex);
        }
        if (this.messageContents.campaign.isScreenOnRequired() && !isScreenOn) {
            finish();
        }

        setContentView(LayoutResources.openback_webview);
        this.closeButton = (ImageView) findViewById(IdResources.close_btn);
        WebView webView = (WebView) findViewById(IdResources.html_content);
        this.messageProvidedBy = (AutofitTextView) findViewById(IdResources.openback_webview_message_provided_by);
        StringBuilder string = new StringBuilder().append("Message provided by ");
        string.append(AppHelper.getAppName(context));
        this.messageProvidedBy.setText(string.toString());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InteractiveWebViewClient(this, context, messageContents));
        if(urlType == 5) {
            webView.loadDataWithBaseURL(null, messageContents.campaign.getHtmlContent(), "text/html", "UTF-8", null);
            // Recorded as soon as loading is requested, not when the page finishes loading.
            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_CUSTOM_HTML_SUCCESS", true, Priority.IMPORTANT);
        }
        else if (urlType == 2) {
            // Nothing is recorded here; the caller reports IDM_DISPLAYED.
            webView.loadUrl("https://play.google.com/store/apps/details?id=" + messageContents.campaign.getAppPackageName());
        }
        else {
            webView.loadUrl(url);
            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents, "IDM_URL_SUCCESS", true, Priority.IMPORTANT);
        }
        this.closeButton.setOnClickListener(new InteractiveDismissClickListener(this, messageContents));
        // Passes the activity field rather than the parameter. From onCreate both are the same
        // object.
        setSpinnerListener(this.messageContents);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * A missing file or a failed decode leaves bm null, which clears the image view.
     */
    private void showImageMessage(Context context, SmsRequest messageContents) {
        boolean isScreenOn = true;

        try {
            isScreenOn = AppHelper.isScreenOn(getApplicationContext());
        }
        catch(Exception ex) {
            AppHelper.logError(getApplicationContext(), "dim102", ex);
        }
        if (this.messageContents.campaign.isScreenOnRequired() && !isScreenOn) {
            finish();
        }

        setContentView(LayoutResources.openback_image);
        this.closeButton = (ImageView) findViewById(IdResources.close_btn);
        ImageView imageContent = (ImageView) findViewById(IdResources.image_content);
        this.messageProvidedBy = (AutofitTextView) findViewById(IdResources.openback_imageview_message_provided_by);
        StringBuilder string = new StringBuilder().append("Message provided by ");
        string.append(AppHelper.getAppName(context));
        this.messageProvidedBy.setText(string.toString());
        File assetFile = AssetCache.getOrCreate(getApplicationContext()).getAssetFile(messageContents.campaign.getMessageId());
        Bitmap bm = null;
        try {
            if (assetFile != null) {
                bm = BitmapFactory.decodeFile(assetFile.getAbsolutePath());
            }
            imageContent.setImageBitmap(bm);
        }
        catch(Exception ex) {
            AppMessageStore.recordMessageDelivery(getApplicationContext(), messageContents,  "IDM_NOT_DISPLAYED", false, Priority.IMPORTANT);
            AppHelper.logError(context,"dim109",ex);
        }
        this.closeButton.setOnClickListener(new InteractiveCloseClickListener(this, messageContents));
        imageContent.setVisibility(View.VISIBLE);
        setSpinnerListener(this.messageContents);
    }

    /**
     * The current layout must contain a Spinner with id spinner. Otherwise findViewById returns
     * null and this call throws.
     */
    private void setSpinnerListener(SmsRequest messageContents) {
        Spinner dontShowAgain = (Spinner) findViewById(IdResources.spinner);
        dontShowAgain.setOnItemSelectedListener(new InteractiveDontDisplayListener(this, messageContents));
    }
}
