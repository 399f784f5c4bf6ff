package com.vallevo.livestreaming.model.common;

abstract class $AutoValue_VersionInfo extends VersionInfo {

    private final boolean force_update;
    private final String latest;

    $AutoValue_VersionInfo(
            boolean force_update,
            String latest) {
        this.force_update = force_update;
        if (latest == null) {
            throw new NullPointerException("Null latest");
        }
        this.latest = latest;
    }

    @Override
    public boolean force_update() {
        return force_update;
    }

    @Override
    public String latest() {
        return latest;
    }

    @Override
    public String toString() {
        return "VersionInfo{"
                + "force_update=" + force_update
                + ", latest=" + latest
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VersionInfo) {
            VersionInfo that = (VersionInfo) o;
            return (this.force_update == that.force_update())
                 && (this.latest.equals(that.latest()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= force_update ? 1231 : 1237;
        h *= 1000003;
        h ^= latest.hashCode();
        return h;
    }

}
