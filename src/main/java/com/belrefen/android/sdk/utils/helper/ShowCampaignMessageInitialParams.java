/*
 * Serializable holder of the values a campaign message is shown with (texts, links, colours,
 * sizes, timing and counts), plus a set of device-state readings. Each method only reads or writes
 * one field, with no checks or conversions. Strings start as "", the Boolean wrappers as false and
 * primitives at 0 or false, so an unset value and a real zero look alike. With no declared
 * serialVersionUID, Java derives one from the class shape, so adding, removing or retyping a field
 * stops earlier serialized instances from reading back.
 */
package com.belrefen.android.sdk.utils.helper;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class ShowCampaignMessageInitialParams implements Serializable{

    /**
     * Package-private, so classes in this package can assign these directly as well as through the
     * accessors. The "" starting value lasts only until a setter stores null, since no setter
     * rejects null, so readers cannot count on a non-null string.
     */
    String headline = "";
    String subtitle = "";
    String buttonText = "";
    String buttonUrl = "";
    String imageUrl = "";
    /**
     * The imageUrl accessors sit among the field declarations. The headline, subtitle, buttonText
     * and buttonUrl accessors are near the end of the class.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * bodyText and logoUrl keep "" until set. The logoUrl accessors sit with the rating and review
     * ones further down.
     */
    String bodyText = "";
    String logoUrl = "";
    /**
     * Plain longs with no unit or range check. Both read 0 until set, and the setters store
     * negative values unchanged.
     */
    long displayDelay;
    long expiryTime;

    /**
     * Free strings: nothing here limits campaignName or campaignType to a fixed set of values.
     */
    String campaignName = "";
    String campaignType = "";
    /**
     * Ints that start at 0 with no bounds, so a maxShows of 0 cannot be told apart from one that
     * was never set.
     */
    int priority;
    int maxShows;
    String locale = "";

    /**
     * The backgroundUrl and iconUrl accessors come after the support ones near the end.
     */
    String backgroundUrl = "";
    String iconUrl = "";

    // Short description
    String shortDescription = "";

    /**
     * appPackage, lastSeenTime and installUrl have accessors in the middle of the class, just
     * after setRewardText.
     */
    String appPackage = "";
    long lastSeenTime;

    String installUrl = "";

    /**
     * Rating and review text and URL pairs. Each field has its own getter and setter, and nothing
     * links a text to its URL.
     */
    String ratingText = "";
    String ratingUrl = "";
    String reviewText = "";
    String reviewUrl = "";

    /**
     * From ctaUrl to footerText, every field has a getter and setter except rewardText, which has
     * only a setter.
     */
    String ctaUrl = "";
    String ctaLabel = "";
    String deepLink = "";
    String trackingUrl = "";
    String shareText = "";
    String videoUrl = "";
    String couponCode = "";
    String storeUrl = "";
    String rewardText = "";
    String footerText = "";
    /**
     * viewCount also has only a setter. layoutType, theme and templateName have both.
     */
    int viewCount;
    int layoutType;
    int theme;
    String templateName = "";
    /**
     * scale starts at 0.0f. Nothing here treats 0 as unset or substitutes another default.
     */
    float scale;
    /**
     * Boxed Boolean rather than boolean, so setEnabled(null) stores null and getEnabled then
     * returns it. Unboxing that value in a condition throws NullPointerException. showOnLock and
     * fullScreen behave the same way.
     */
    Boolean enabled = false;
    /**
     * These four longs read 0 until set. The setters for startTime and cacheTime sit near the end
     * of the class, apart from their getters.
     */
    long lastShownTime;
    long startTime;
    long endTime;
    long cacheTime;
    /**
     * Primitive, so it can never be null and reads false until setDismissable runs. The class has
     * no getter for it.
     */
    boolean dismissable;
    /**
     * Colours are kept as strings and never parsed here, so a malformed value is stored without
     * complaint.
     */
    String titleColor = "";
    String bodyColor = "";
    String buttonColor = "";
    String buttonTextColor = "";
    /**
     * Floats with no unit attached here, starting at 0.
     */
    float titleSize;
    float bodySize;
    String fontFamily = "";
    float cornerRadius;
    String borderColor = "";
    String shadowColor = "";
    String gravity = "";
    /**
     * The padding and margin floats are declared out of order, but each has its own getter and
     * setter, and all start at 0.
     */
    float paddingTop;
    String animationType = "";
    float marginTop;
    float marginBottom;

    /**
     * Boxed like enabled, so null can be stored here and returned.
     */
    Boolean showOnLock = false;
    float paddingLeft;
    float marginRight;
    float marginLeft;
    float paddingBottom;

    /**
     * Both start at 0. Nothing here derives one from the other or keeps a ratio between them.
     */
    float imageWidth;
    float imageHeight;
    String iconPosition = "";
    float iconSize;
    String alignment = "";
    /**
     * Stored with no range check, so any float value passes through unchanged.
     */
    float rotation;
    String shape = "";
    float opacity;
    /**
     * Boxed like enabled, with the same null case.
     */
    Boolean fullScreen = false;
    /**
     * Public, unlike its neighbours, so code in any package can assign it without going through
     * the setter.
     */
    public String contentHtml = "";
    String footerLink = "";
    String headerImageUrl = "";
    /**
     * rowCount, vibrationCount and repeatCount are ints with accessors and no bounds, so negative
     * values are stored as given.
     */
    int rowCount;
    String sound = "";
    int vibrationCount;
    int repeatCount;
    /**
     * Held as raw text. This class never parses it, so text that is not valid JSON is not detected
     * here.
     */
    String extraJson = "";
    String customKey = "";
    /**
     * Has no accessors, like isTestMode, debugNote, silentMode, appVersion, userSegment,
     * firstSeenTime, sdkVersion and osVersion. These fields are reached only by direct access from
     * this package, yet they are serialized with the rest.
     */
    String legacyNote = "";
    String promoCode = "";
    String badgeText = "";
    String badgeColor = "";
    String overlayColor = "";
    String overlayText = "";
    String secondaryText = "";
    String secondaryColor = "";
    String tertiaryText = "";
    String tertiaryColor = "";
    /**
     * Every field from legalText to supportUrl has a matching getter and setter.
     */
    String legalText = "";
    String legalUrl = "";
    String closeLabel = "";
    String helpText = "";
    String helpUrl = "";
    String privacyText = "";
    String privacyUrl = "";
    String termsText = "";
    String termsUrl = "";
    String supportText = "";
    String supportUrl = "";
    /**
     * Primitive booleans that read false until assigned directly.
     */
    boolean isTestMode;
    String debugNote = "";
    boolean silentMode;
    String appVersion = "";
    String locationName = "";
    String regionCode = "";
    /**
     * retryCount and slotIndex have accessors near the top of the methods, just after
     * setDeviceModel.
     */
    int retryCount;
    int slotIndex;
    String category = "";
    String contentType = "";
    String userSegment = "";
    /**
     * Reads 0 until assigned, since no method writes it.
     */
    long firstSeenTime;
    String sdkVersion = "";
    String osVersion = "";
    /**
     * Its setter is the first method below, but its getter sits with the device-state getters near
     * the end.
     */
    String deviceModel = "";

    /**
     * Like every setter here, this stores the argument unchanged, null included.
     */
    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * The badge, overlay, secondary and tertiary accessors all follow one pattern. The getter
     * returns whatever the last setter stored, or "" if no setter has run.
     */
    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public String getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(String overlayColor) {
        this.overlayColor = overlayColor;
    }

    public String getOverlayText() {
        return overlayText;
    }

    public void setOverlayText(String overlayText) {
        this.overlayText = overlayText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public void setTertiaryText(String tertiaryText) {
        this.tertiaryText = tertiaryText;
    }

    public String getTertiaryColor() {
        return tertiaryColor;
    }

    public void setTertiaryColor(String tertiaryColor) {
        this.tertiaryColor = tertiaryColor;
    }

    public String getLegalText() {
        return legalText;
    }

    public void setLegalText(String legalText) {
        this.legalText = legalText;
    }

    public String getLegalUrl() {
        return legalUrl;
    }

    public void setLegalUrl(String legalUrl) {
        this.legalUrl = legalUrl;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getCloseLabel() {
        return closeLabel;
    }

    public void setCloseLabel(String closeLabel) {
        this.closeLabel = closeLabel;
    }

    /**
     * viewCount and rewardText are written by these setters but have no getters, so they can be
     * read only through the fields, from this package.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * No check on the format of the package name. Any string, including null, is accepted.
     */
    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public void setLastSeenTime(long lastSeenTime) {
        this.lastSeenTime = lastSeenTime;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getRatingUrl() {
        return ratingUrl;
    }

    public void setRatingUrl(String ratingUrl) {
        this.ratingUrl = ratingUrl;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public String getReviewUrl() {
        return reviewUrl;
    }

    public void setReviewUrl(String reviewUrl) {
        this.reviewUrl = reviewUrl;
    }

    public String getBodyText() {
        return bodyText;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    /**
     * Returns 0 both when the value was never set and when it was set to 0.
     */
    public long getDisplayDelay() {
        return displayDelay;
    }

    public void setDisplayDelay(long displayDelay) {
        this.displayDelay = displayDelay;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getMaxShows() {
        return maxShows;
    }

    public void setMaxShows(int maxShows) {
        this.maxShows = maxShows;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public String getCtaLabel() {
        return ctaLabel;
    }

    public void setCtaLabel(String ctaLabel) {
        this.ctaLabel = ctaLabel;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * May return null after setEnabled(null), despite the false starting value.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void setLastShownTime(long lastShownTime) {
        this.lastShownTime = lastShownTime;
    }

    /**
     * No ordering is enforced between startTime and endTime, so an end earlier than the start is
     * stored as given.
     */
    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The matching setter, setCacheTime, sits near the end of the class.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * The only accessor for dismissable.
     */
    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBodyColor() {
        return bodyColor;
    }

    public void setBodyColor(String bodyColor) {
        this.bodyColor = bodyColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public float getBodySize() {
        return bodySize;
    }

    public void setBodySize(float bodySize) {
        this.bodySize = bodySize;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getGravity() {
        return gravity;
    }

    public void setGravity(String gravity) {
        this.gravity = gravity;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public String getAnimationType() {
        return animationType;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * Like getEnabled, this can return null.
     */
    public Boolean getShowOnLock() {
        return showOnLock;
    }

    public void setShowOnLock(Boolean showOnLock) {
        this.showOnLock = showOnLock;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(String iconPosition) {
        this.iconPosition = iconPosition;
    }

    public float getIconSize() {
        return iconSize;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Same null case as getEnabled.
     */
    public Boolean getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * The field is public, so code elsewhere can also read it directly.
     */
    public String getContentHtml() {
        return contentHtml;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public String getFooterLink() {
        return footerLink;
    }

    public void setFooterLink(String footerLink) {
        this.footerLink = footerLink;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getVibrationCount() {
        return vibrationCount;
    }

    public void setVibrationCount(int vibrationCount) {
        this.vibrationCount = vibrationCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Returns the raw text as stored. Any parsing is up to the caller.
     */
    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getPrivacyText() {
        return privacyText;
    }

    public void setPrivacyText(String privacyText) {
        this.privacyText = privacyText;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getTermsText() {
        return termsText;
    }

    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getSupportText() {
        return supportText;
    }

    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Neither setter checks startTime against endTime or cacheTime against any other field.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * The headline, subtitle and button accessors close the display-settings half of the class.
     */
    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    // The device's state when a trigger fired, which AppMessageHelper's trigger query matches the
    // campaigns against; SmsRequest.capture fills it.
    public String installedApps = "";
    /**
     * Public with getters but no setters, so these are filled by direct assignment. All start at
     * "" or 0.
     */
    public String trigAppActionType = "";
    public String trigAppPackage = "";
    public String countryCode = "";
    /**
     * 0.0 is also a real coordinate, so a reading never filled in looks the same as one at
     * latitude 0, longitude 0.
     */
    public double latitude;
    public double longitude;
    public String locationType = "";
    public String cellId = "";
    public String wifiStatus = "";
    public String bluetoothStatus = "";
    public String gpsStatus = "";
    public String dataConnectionStatus = "";
    /**
     * Ints starting at 0. This class never increments them itself.
     */
    public int incomingEventCount;
    public String incomingCountryCode = "";
    public String numberCountryCode = "";
    public int outgoingEventCount;
    public String outgoingCountryCode = "";
    public String incomingPhoneNumber = "";
    public int incomingPhoneNumberAmount;
    public String outgoingPhoneNumber = "";
    public int outgoingPhoneNumberAmount;
    public String chargingType = "";
    /**
     * A batteryLevel of 0 cannot be told apart from one never filled in.
     */
    public int batteryLevel;
    public float brightness;
    public float humidity;
    public float temperature;
    public String activityType = "";
    public String roamingType = "";
    /**
     * Longs whose unit this class does not fix.
     */
    public long availableStorage;
    public long availableMemory;
    public String mccMnc = "";
    public int signalType;
    /**
     * Primitive booleans, false until assigned, whose getters use the is prefix.
     */
    public boolean headphonesConnected;
    public float noiseLevel;
    public boolean inHand;
    public int ringerVolume;
    public int mediaVolume;
    public String unlockStatus = "";
    public String eventType = "";
    /**
     * A string rather than a boolean, like the wifi, bluetooth and gps statuses above.
     */
    public String aeroplaneMode = "";
    public String localeLanguage = "";
    public String localeRegion = "";
    public String deviceBrand = "";
    public String screenSize = "";
    public String orientationType = "";
    /**
     * gyroX to axisZ are six separate floats, each 0 until assigned.
     */
    public float gyroX;
    public float gyroY;
    public float gyroZ;
    public float axisX;
    public float axisY;
    public float axisZ;

    /**
     * Each getter returns the public field as it stands, so it reflects any direct assignment made
     * before the call.
     */
    public String getInstalledApps() {
        return installedApps;
    }

    public String getTrigAppActionType() {
        return trigAppActionType;
    }

    public String getTrigAppPackage() {
        return trigAppPackage;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getCellId() {
        return cellId;
    }

    public String getWifiStatus() {
        return wifiStatus;
    }

    public String getBluetoothStatus() {
        return bluetoothStatus;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public String getDataConnectionStatus() {
        return dataConnectionStatus;
    }

    public int getIncomingEventCount() {
        return incomingEventCount;
    }

    public String getIncomingCountryCode() {
        return incomingCountryCode;
    }

    public String getNumberCountryCode() {
        return numberCountryCode;
    }

    public int getOutgoingEventCount() {
        return outgoingEventCount;
    }

    public String getOutgoingCountryCode() {
        return outgoingCountryCode;
    }

    public String getIncomingPhoneNumber() {
        return incomingPhoneNumber;
    }

    public int getIncomingPhoneNumberAmount() {
        return incomingPhoneNumberAmount;
    }

    public String getOutgoingPhoneNumber() {
        return outgoingPhoneNumber;
    }

    public int getOutgoingPhoneNumberAmount() {
        return outgoingPhoneNumberAmount;
    }

    public String getChargingType() {
        return chargingType;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public float getBrightness() {
        return brightness;
    }

    public float getHumidity() {
        return humidity;
    }

    public float getTemperature() {
        return temperature;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getRoamingType() {
        return roamingType;
    }

    public long getAvailableStorage() {
        return availableStorage;
    }

    public long getAvailableMemory() {
        return availableMemory;
    }

    public String getMccMnc() {
        return mccMnc;
    }

    public int getSignalType() {
        return signalType;
    }

    /**
     * Uses the is prefix that the JavaBeans convention gives primitive booleans, so bean tools see
     * a property named headphonesConnected. The Boolean-wrapper getters earlier use get instead.
     */
    public boolean isHeadphonesConnected() {
        return headphonesConnected;
    }

    public float getNoiseLevel() {
        return noiseLevel;
    }

    public boolean isInHand() {
        return inHand;
    }

    public int getRingerVolume() {
        return ringerVolume;
    }

    public int getMediaVolume() {
        return mediaVolume;
    }

    public String getUnlockStatus() {
        return unlockStatus;
    }

    public String getEventType() {
        return eventType;
    }

    public String getAeroplaneMode() {
        return aeroplaneMode;
    }

    public String getLocaleLanguage() {
        return localeLanguage;
    }

    public String getLocaleRegion() {
        return localeRegion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    /**
     * Getter for deviceModel, whose setter sits near the top of the class.
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getOrientationType() {
        return orientationType;
    }

    public float getGyroX() {
        return gyroX;
    }

    public float getGyroY() {
        return gyroY;
    }

    public float getGyroZ() {
        return gyroZ;
    }

    public float getAxisX() {
        return axisX;
    }

    public float getAxisY() {
        return axisY;
    }

    public float getAxisZ() {
        return axisZ;
    }
}
