package com.belrefen.android.sdk.utils.models;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.Priority;

/**
 * List of available messages together with the SDK settings
 */
@Keep
public class AppMessageListDTO implements Serializable {

  /**
   * A fixed id lets instances serialized earlier still be read while the fields stay compatible.
   */
  private static final long serialVersionUID = 3631857864025790456L;
  /**
   * Holds the message list; settings follow as plain fields.
   */
  private ArrayList<AppMessageDTO> SdkMessageList;
  private boolean SdkPostCallMessage = false;
  private boolean SdkPostSmsMessage = false;
  private boolean SdkServiceLaunchTrigger = false;
  private long SdkServiceLaunchEveryXMinutes = 0;
  private long SdkMessagesRefreshFrequency = 0;
  private long SdkPollDataFrequency = 0;
  private boolean SdkPollDataWifiOnly = false;
  private long SdkMaxMessagesPerYear = 0;
  private long SdkMaxMessagesPerMonth = 0;
  private long SdkMaxMessagesPerWeek = 0;
  private long SdkMaxMessagesPerDay = 0;
  /**
   * Overwritten with 10 by the no-argument constructor, since field initializers run before the
   * constructor body.
   */
  private long SdkPollDataLevel = Priority.IMPORTANT.getValue();
  private boolean SdkUnlockTrigger = false;
  private boolean SdkRecordUserData = false;
  private boolean SdkMessagesRefreshWifiOnly = false;
  private boolean SdkNightTimeEnabled = false;
  private boolean SdkAssetDownloadWifiOnly = false;

  /**
   * Produces an empty list rather than null, with every flag false and every frequency and limit
   * 0.
   */
  @Keep
  public AppMessageListDTO() {
    SdkMessageList = new ArrayList<>();
    SdkPostCallMessage = false;
    SdkPostSmsMessage = false;
    SdkServiceLaunchTrigger = false;
    SdkServiceLaunchEveryXMinutes = 0;
    SdkMessagesRefreshFrequency = 0;
    SdkPollDataFrequency = 0;
    SdkPollDataWifiOnly = false;
    // This value, not the field initializer, is what a no-argument instance holds.
    SdkPollDataLevel = 10;
    SdkMaxMessagesPerYear = 0;
    SdkMaxMessagesPerMonth = 0;
    SdkMaxMessagesPerWeek = 0;
    SdkMaxMessagesPerDay = 0;
    SdkUnlockTrigger = false;
    SdkRecordUserData = false;
    SdkMessagesRefreshWifiOnly = false;
    SdkNightTimeEnabled = false;
    SdkAssetDownloadWifiOnly = false;
  }

  /**
   * The Boolean parameters are unboxed into boolean fields, so passing null for any of them throws
   * NullPointerException. The list is stored as given and may be null.
   */
  @Keep
  public AppMessageListDTO(ArrayList<AppMessageDTO> SdkMessageList,
      Boolean SdkPostCallMessage, Boolean SdkPostSmsMessage, Boolean SdkServiceLaunchTrigger,
      long SdkServiceLaunchEveryXMinutes, long SdkMessagesRefreshFrequency,
      long SdkPollDataFrequency, Boolean SdkPollDataWifiOnly, long SdkMaxMessagesPerYear,
      long SdkMaxMessagesPerMonth, long SdkMaxMessagesPerWeek, long SdkMaxMessagesPerDay,
      Boolean SdkUnlockTrigger, boolean SdkRecordUserData, boolean SdkMessagesRefreshWifiOnly,
      boolean SdkNightTimeEnabled, boolean SdkAssetDownloadWifiOnly, long SdkPollDataLevel) {

    // The same list object is kept, so later changes through the caller's reference show here.
    this.SdkMessageList = SdkMessageList;
    this.SdkPostCallMessage = SdkPostCallMessage;
    this.SdkPostSmsMessage = SdkPostSmsMessage;
    this.SdkServiceLaunchTrigger = SdkServiceLaunchTrigger;
    this.SdkServiceLaunchEveryXMinutes = SdkServiceLaunchEveryXMinutes;
    this.SdkMessagesRefreshFrequency = SdkMessagesRefreshFrequency;
    this.SdkPollDataFrequency = SdkPollDataFrequency;
    this.SdkPollDataWifiOnly = SdkPollDataWifiOnly;
    this.SdkPollDataLevel = SdkPollDataLevel;
    this.SdkMaxMessagesPerYear = SdkMaxMessagesPerYear;
    this.SdkMaxMessagesPerMonth = SdkMaxMessagesPerMonth;
    this.SdkMaxMessagesPerWeek = SdkMaxMessagesPerWeek;
    this.SdkMaxMessagesPerDay = SdkMaxMessagesPerDay;
    this.SdkUnlockTrigger = SdkUnlockTrigger;
    this.SdkRecordUserData = SdkRecordUserData;
    this.SdkMessagesRefreshWifiOnly = SdkMessagesRefreshWifiOnly;
    this.SdkNightTimeEnabled = SdkNightTimeEnabled;
    this.SdkAssetDownloadWifiOnly = SdkAssetDownloadWifiOnly;
  }

  public long getSdkPollDataLevel() {
    return this.SdkPollDataLevel;
  }
  public void setSdkPollDataLevel(long mLevel) {
    this.SdkPollDataLevel = mLevel;
  }

  /**
   * Returns the stored list itself; changing it changes this object.
   */
  @Keep
  public ArrayList<AppMessageDTO> getSdkMessageList() {
    return SdkMessageList;
  }
  @Keep
  public boolean getSdkPostCallMessage() {
    return SdkPostCallMessage;
  }
  @Keep
  public boolean getSdkPostSmsMessage() {
    return SdkPostSmsMessage;
  }
  @Keep
  public boolean getSdkServiceLaunchTrigger() {
    return SdkServiceLaunchTrigger;
  }
  @Keep
  public long getSdkServiceLaunchEveryXMinutes() {
    return SdkServiceLaunchEveryXMinutes;
  }
  @Keep
  public long getSdkMessagesRefreshFrequency() {
    return SdkMessagesRefreshFrequency;
  }
  @Keep
  public long getSdkPollDataFrequency() {
    return SdkPollDataFrequency;
  }
  @Keep
  public boolean getSdkPollDataWifiOnly() {
    return SdkPollDataWifiOnly;
  }
  @Keep
  public long getSdkMaxMessagesPerYear() {
    return SdkMaxMessagesPerYear;
  }
  @Keep
  public long getSdkMaxMessagesPerMonth() {
    return SdkMaxMessagesPerMonth;
  }
  @Keep
  public long getSdkMaxMessagesPerWeek() {
    return SdkMaxMessagesPerWeek;
  }
  @Keep
  public long getSdkMaxMessagesPerDay() {
    return SdkMaxMessagesPerDay;
  }
  @Keep
  public boolean getSdkUnlockTrigger() {
    return SdkUnlockTrigger;
  }
  @Keep
  public boolean getSdkRecordUserData() {
    return SdkRecordUserData;
  }
  @Keep
  public boolean getSdkMessagesRefreshWifiOnly() {
    return SdkMessagesRefreshWifiOnly;
  }
  @Keep
  public boolean getSdkNightTimeEnabled() {
    return SdkNightTimeEnabled;
  }
  @Keep
  public boolean getSdkAssetDownloadWifiOnly() {
    return SdkAssetDownloadWifiOnly;
  }
}
