/*
 * Loads the region list from a bundled JSON asset on first use and answers queries over it as
 * RxJava observables. Public queries defer package-private synchronous methods through small Func0
 * classes, so the load runs at subscription rather than at the call. loadItems fills items and
 * nameByCode together, and each synchronous method loads first when items is null. A nested code
 * joins the parent and child codes with '_'.
 */
package com.vallevo.livestreaming.ui.profile.location;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class LocationRepository {
    private final Context context;
    private final Gson gson;
    private List<LocationItem> items;
    private Map<String, String> nameByCode;

    public LocationRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    // The asset holds the whole region list as JSON on a single line.
    private void loadItems(){
        try{
            InputStream inputStream = context.getAssets().open("yolo_region_zh_CN_parsed.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String json = reader.readLine();
            reader.close();
            // The TypeToken subclass keeps the generic List<LocationItem> type, which a plain
            // class literal would lose to erasure.
            items = gson.fromJson(json, new TypeToken<List<LocationItem>>(){}.getType());
            nameByCode = new ArrayMap<>();
            for (int i=0, size = items.size(); i < size; i++) {
                nameByCode.put(items.get(i).getCode(), items.get(i).getName());
            }
        }catch (IOException e){
            // On a read failure the trace is printed and items stays null, so the next query tries
            // to load again.
            e.printStackTrace();
        }
    }

    public Observable<List<LocationItem>> findChildren(String code){
        return this.itemsObservable()
                .filter(ChildrenFilter.of(code))
                .toList();
    }

    public Observable<LocationItem> findByName(@NonNull String name){
        return this.itemsObservable()
                .filter(NameFilter.of(name))
                .take(1);
    }

    public Observable<String> resolveName(String code1, String code2, String code3){
        return Observable.defer(ResolveNameCall.of(this, code1, code2, code3));
    }

    // Nested level codes are joined with "_" to form the lookup key.
    Observable resolveNameSync(String code1, String code2, String code3){
        if (items==null) loadItems();
        // Example: codes '11', '01' and '' build the key '11_01'.
        String code = "";
        if (! TextUtils.isEmpty(code1)) code += code1;
        if (! TextUtils.isEmpty(code2)) code += "_"+code2;
        if (! TextUtils.isEmpty(code3)) code += "_"+code3;
        // All three codes empty yields an empty name without any lookup.
        if (TextUtils.isEmpty(code)) return Observable.just("");
        return Observable.just(nameByCode.get(code));
    }
    public Observable<LocationItem> findByCode(String code){
        return Observable.defer(FindByCodeCall.of(this, code));
    }

    Observable filterByCode(String code){
        if (items==null) loadItems();
        return Observable.from(items)
                .filter(CodeFilter.of(code))
                .first();
    }

    Observable getAllItems() {
        if (items==null) loadItems();
        return Observable.from(items);
    }

    @NonNull
    private Observable<LocationItem> itemsObservable() {
        return Observable.defer(AllItemsCall.of(this));
    }

}
