package com.tellebex.models.places;

import unnamed.adh;
import unnamed.adj;

public class Place {
    @adh
    @adj(a = "id")
    public String id;
    @adh
    @adj(a = "geometry")
    public Geometry geometry;
    @adh
    @adj(a = "name")
    public String name;
    @adh
    @adj(a = "vicinity")
    public String vicinity;
    @adh
    @adj(a = "formatted_address")
    public String address;
}
