/*
 * Sends tracking events as HTTP GET requests, away from the calling thread. A shared executor
 * builds the full URL with TrackingUtils and checks the network. It then starts a UrlFetcher
 * thread whose callbacks do nothing, so responses and errors are discarded.
 */
package com.b.tracking;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class EventSender {
    /**
     * Always appends the default device parameters and returns before any work runs.
     */
    public static void send(final Context context,final String url,Map<String, String> params){
        sendAsync(context,url,true,params);
    }

    /**
     * Builds the URL on the thread that calls it; only the HTTP request runs on a separate thread.
     */
    public static void send(final Context context,final String raw_url,boolean addDefaultParams,Map<String, String> params) {
        String url = raw_url;
        if(addDefaultParams){
            String paramsString = TrackingUtils.buildQueryString(context,params);
            if(raw_url.indexOf("?")>0){
                url = raw_url+"&"+paramsString;
            }else{
                url = raw_url+"?"+paramsString;
            }
        }
        // With no network the event is dropped after an info log; it is not queued for later.
        if (TrackingUtils.hasNetwork(context)) {
            try {
                UrlFetcher.fetchAsync(url, new FetchCallback() {
                    @Override
                    public void onError(String err) {
                    }

                    @Override
                    public void onSuccess(ArrayList<String> lines) {
                    }
                });

            } catch (Exception e) {
                Log.w("sendEventToLogUrl", "Error executing sendEventToTrackUrl", e);
            }
        } else {
            Log.i("sendEventToLogUrl", "Network not available,cancel sendEventToTrackUrl");
        }
    }

    /**
     * If submitting the task throws, the exception is swallowed and the event is lost without any
     * log.
     */
    public static void sendAsync(final Context context,final String url,final boolean addDefaultParams,final Map<String, String> params){
        try {
            com.sdk.tracking.executor.TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    send(context, url, addDefaultParams, params);
                }
            });
        }catch (Exception e){
        }
    }
}
