/*
 * Gson model of one entry in a "results" array; address comes from the JSON key
 * "formatted_address", and the other fields come from keys matching their names.
 */
package com.tellebex.models.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("geometry")
    public Geometry geometry;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("vicinity")
    public String vicinity;
    @Expose
    @SerializedName("formatted_address")
    public String address;
}
