/*
 * Fetches one page of place results from an HTTPS URL on a background thread and parses the JSON
 * with Gson into Places. Each place is saved as a commercial Topic with its google id, title,
 * address and geo point. The progress bar shows while the task runs. Afterwards the button is
 * shown only when a next page token is held, and that token is also written to the activity. The
 * token starts as the constructor's value and changes only when a response is parsed.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.SaveCallback;
import com.tellebex.AddPlacesActivity;
import com.tellebex.models.places.Location;
import com.tellebex.models.places.Place;
import com.tellebex.models.places.Places;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class PlacesImportTask extends AsyncTask<String,Void,Void> {
    private ProgressBar progressBar;
    private Button button;
    private String pageToken;
    private AddPlacesActivity activity;
    
    public PlacesImportTask(ProgressBar progressBar,
                            Button button,
                            String pageToken,
                            AddPlacesActivity activity) {
        this.progressBar = progressBar;
        this.button = button;
        this.pageToken = pageToken;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(String... params) {
        return importPlaces(params);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        updateViews(aVoid);
    }

    /**
     * Only the first parameter is used, as the URL to fetch.
     */
    protected Void importPlaces(String... params) {
        fetchUrl(params[0]);
        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. pageToken is the value savePlaces set in the
     * background, or the constructor's value if the fetch or the read failed.
     */
    protected void updateViews(Void aVoid) {
        super.onPostExecute(aVoid);
        progressBar.setVisibility(View.GONE);
        if(null != pageToken && !TextUtils.isEmpty(pageToken)) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private void fetchUrl(String url) {
        HttpsURLConnection urlConnection = null;
        try {
            URL urlObject = new URL(url);
            urlConnection = (HttpsURLConnection) urlObject.openConnection();
            // Connection and HTTP failures land in the catches below, are printed, and end the
            // task with nothing saved.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            readResponse(in);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if(null != urlConnection) urlConnection.disconnect();
        }
    }

    /**
     * Lines are joined without separators. If reading stops early, nothing is deserialized or
     * saved.
     */
    private void readResponse(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Gson serializer = new Gson();
        Places places = serializer.fromJson(stringBuilder.toString(), Places.class);
        savePlaces(places);
    }

    private void savePlaces(Places places) {
        // Set on the background thread; the activity gets the same token so a following task can
        // request the next page.
        pageToken = places.nextPageToken;
        activity.nextPageToken = pageToken;
        for(Place place: places.places) {
            savePlace(place);
        }
    }

    private void savePlace(Place place) {
        Topic topic = new Topic();
        topic.put("google_id", place.id);
        topic.put("title", place.name);
        topic.put("address",place.address);
        Location location = place.geometry.location;
        topic.put("location", new ParseGeoPoint(location.lat,location.lng));
        topic.put("commercial", true);
        // Each save runs on its own, so saves can finish after onPostExecute has hidden the
        // progress bar; their results are only printed.
        topic.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if(null == e) {
                    System.out.println("Place got added");
                } else {
                    System.out.println("Error: " + e.getLocalizedMessage());
                }
            }
        });
    }
}
