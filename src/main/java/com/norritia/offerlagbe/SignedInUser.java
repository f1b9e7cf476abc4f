package com.norritia.offerlagbe;

/**
 * The signed-in user's profile, built from datasender.php and held in DeshBord.userProfile.
 * The name is the shop name; Facebook, YouTube and Instagram are "Null" when unset; the token is
 * the FCM token.
 */
public final class SignedInUser {
    public String username, email, mobile, name, location, imageUrl, coverImageUrl, description, facebook, youtube,
            instagram, verifiedStatus, privacyType, id, token;

    public SignedInUser(String username, String email, String mobile, String name, String location, String imageUrl,
                        String coverImageUrl, String description, String facebook, String youtube, String instagram,
                        String verifiedStatus, String privacyType, String id, String token) {
        this.username = username;
        this.email = email;
        this.mobile = mobile;
        this.name = name;
        this.location = location;
        this.imageUrl = imageUrl;
        this.coverImageUrl = coverImageUrl;
        this.description = description;
        this.facebook = facebook;
        this.youtube = youtube;
        this.instagram = instagram;
        this.verifiedStatus = verifiedStatus;
        this.privacyType = privacyType;
        this.id = id;
        this.token = token;
    }
}
