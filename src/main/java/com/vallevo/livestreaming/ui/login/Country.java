/*
 * Immutable country entry holding a display name, a dial code and an ISO code. It is Parcelable so
 * it can travel in a Bundle or Intent, and it is a SearchableItem whose key joins the name with
 * the dial code's digits. getLocalCountry builds one from ComponentInitializer's lookups for the
 * current dial code, falling back to a fixed default when any lookup is empty.
 */
package com.vallevo.livestreaming.ui.login;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.search.SearchableItem;
import com.vallevo.common.utils.text.ChineseUtils;
import com.vallevo.common.utils.locale.ComponentInitializer;

public class Country implements Parcelable, SearchableItem{


    private String name;
    private String dialCode;
    private String isoCode;

    public Country(@NonNull String name, @NonNull String dialCode, @NonNull String isoCode) {
        this.name = name;
        this.dialCode = dialCode;
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public String toString() {
        // For example, name "Chile" with dial code "+56" gives "Chile (+56)".
        return String.format("%s (%s)",name,dialCode);
    }

    public char getInitial(){
        // Returns the name's first letter as computed by ChineseUtils.getFirstLetter.
        return ChineseUtils.getFirstLetter(name);
    }

    @Override
    public String getSearchKey() {
        // "Chile" and "+56" give the key "Chile56", so the key holds the dial digits without the
        // plus sign.
        return name+dialCode.replace("+","");
    }

    public static Country getLocalCountry() {

        String defaultDialCode = "+86"; // The default dial code
        String defaultName = "中国"; // The default country name
        String defaultIsoCode = "CN"; // The default country ISO code
        final String curDialCode = ComponentInitializer.getCurrentDialCode();
        final String countryName = ComponentInitializer.getCountryName(curDialCode);
        final String countryISO = ComponentInitializer.getCountryIso(curDialCode);

        // All three lookups must be non-empty to use them. If any one is empty, all three defaults
        // are used together, so the fields never mix.
        if (TextUtils.isEmpty(curDialCode)
                || TextUtils.isEmpty(countryName)
                || TextUtils.isEmpty(countryISO)) {
            defaultDialCode = "+86"; // The default dial code
            defaultName = "中国"; // The default country name
            defaultIsoCode = "CN"; // The default country ISO code

        }else{

            defaultDialCode = curDialCode;
            defaultName = countryName;
            defaultIsoCode = countryISO;
        }

        return new Country(defaultName, defaultDialCode, defaultIsoCode);

    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(final Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(final int size) {
            return new Country[size];
        }
    };

    /**
     * Must read the fields in the same order writeToParcel writes them: name, dial code, ISO code.
     */
    protected Country(Parcel in) {
        name = in.readString();
        dialCode = in.readString();
        isoCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeString(dialCode);
        dest.writeString(isoCode);
    }
}
