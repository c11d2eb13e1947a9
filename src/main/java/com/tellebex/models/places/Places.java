/*
 * Gson model of a paged JSON response; places starts empty, so a reply without "results" leaves an
 * empty list rather than null.
 */
package com.tellebex.models.places;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Places {

    @Expose
    @SerializedName("results")
    public List<Place> places = new ArrayList<>();
    @Expose
    @SerializedName("next_page_token")
    public String nextPageToken;

}
