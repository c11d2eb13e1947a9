package com.tellebex.models.places;

import java.util.ArrayList;
import java.util.List;

import unnamed.adh;
import unnamed.adj;

public class Places {

    @adh
    @adj(a = "results")
    public List<Place> places = new ArrayList<>();
    @adh
    @adj(a = "next_page_token")
    public String nextPageToken;

}
