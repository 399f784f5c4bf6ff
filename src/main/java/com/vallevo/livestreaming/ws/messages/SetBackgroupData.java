/*
 * Holds one URL string, given as path, that cannot change.
 */
package com.vallevo.livestreaming.ws.messages;

public class SetBackgroupData {

    private final String url;

    public SetBackgroupData(String path){
        this.url = path;
    }

    public String getUrl(){
        return this.url;
    }
}
