/*
 * Holds optional profile details for a user as strings: name parts and title, gender, age and
 * birth date, email, address lines, city, state, post code, country and country code, profession,
 * an opt-in value, an advertising id and an app-install value. It is Serializable and nested in
 * UserInfoDTO, which creates an empty one by default. Every field has a getter and a setter, and
 * no setter checks, trims or converts its input.
 */
package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserInfoExtraDTO implements Serializable {

    /**
     * Same value as the other serializable DTOs in this package. Changing it makes streams already
     * written for this class fail to read.
     */
    private static final long serialVersionUID = 3631857864025790456L;
    private
    String AddressLine1 = " ";
    private
    String AddressLine2 = " ";
    /**
     * This AdvertisingId is separate from the AdvertisingId on UserInfoDTO. The two are set
     * independently, and nothing copies one into the other.
     */
    private
    String AdvertisingId = " ";
    /**
     * Age and DateOfBirth are independent strings; nothing derives one from the other or checks
     * that they agree.
     */
    private
    String Age = " ";
    private
    String Country = " ";
    private
    String CountryCode = " ";
    private
    String State = " ";
    private
    String DateOfBirth = " ";
    private
    String EmailAddress = " ";
    private
    String FirstName = " ";
    private
    String Gender = " ";
    /**
     * OptInUpdates is a string rather than a boolean, so its meaningful values are whatever
     * callers store.
     */
    private
    String OptInUpdates = " ";
    private
    String PostCode = " ";
    private
    String Profession = " ";
    private
    String Surname = " ";
    private
    String Title = " ";
    private
    String City = " ";
    private
    String AppInstall = " ";

    /**
     * Repeats the single-space initialisers, so every getter returns " " until its setter runs. A
     * blank check must therefore trim the value, since isEmpty alone returns false for the one
     * space.
     */
    public UserInfoExtraDTO() {

        this.AddressLine1 = " ";
        this.AddressLine2 = " ";
        this.AdvertisingId = " ";
        this.Age = " ";
        this.Country = " ";
        this.CountryCode = " ";
        this.State = " ";
        this.DateOfBirth = " ";
        this.EmailAddress = " ";
        this.FirstName = " ";
        this.Gender = " ";
        this.OptInUpdates = " ";
        this.PostCode = " ";
        this.Profession = " ";
        this.Surname = " ";
        this.Title = " ";
        this.City = " ";
        this.AppInstall = " ";
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        AddressLine2 = addressLine2;
    }

    public String getAdvertisingId() {
        return AdvertisingId;
    }

    public void setAdvertisingId(String advertisingId) {
        AdvertisingId = advertisingId;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getOptInUpdates() {
        return OptInUpdates;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getAppInstall() {
        return AppInstall;
    }

    /**
     * Like every setter here, this stores the value as given, null included.
     */
    public void setOptInUpdates(String optInUpdates) {
        OptInUpdates = optInUpdates;
    }

    public void setAppInstall(String appInstall) {
        AppInstall = appInstall;
    }
}
