/*
 * Holds one signing rate entry: a name, a rate kept as text and a Uri. The Uri is set through
 * setUrl and read through getUri.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

public class SignInfoModel {
    public String name;
    public Uri uri;
    /**
     * Stored as the string delivered by the entity, without parsing it as a number.
     */
    public String rate;

    //getter
    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }

    public Uri getUri() {
        return uri;
    }

    //setter
    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUrl(Uri url) {
        this.uri = url;
    }

}
