/*
 * Immutable set of optional changes to a group, with a builder that creates and copies it. Every
 * field may be null, and the Integer switches are boxed so that null can mean "not set" rather
 * than 0. Builder collects values through chained setters or copies an existing instance. build
 * passes them to AutoValue_GroupUpdateParam without checking them. equals and hashCode treat two
 * nulls as a match and hash a null as 0.
 */
package com.vallevo.livestreaming.model.group_info;

import android.support.annotation.Nullable;

/**
 * The accessors are package-private, so only code in this package can read the fields.
 */
abstract class $AutoValue_GroupUpdateParam extends GroupUpdateParam {
    private final String name;
    private final Integer is_share_end_bc_off;
    private final Integer is_create_bc_off;
    private final Integer is_invite_off;
    private final Integer template_id;
    private final String template_generated_bg_url;
    private final String introduction;

    /**
     * Stores each argument as it is, null included; nothing is validated here.
     */
    $AutoValue_GroupUpdateParam(
            @Nullable String name,
            @Nullable Integer is_share_end_bc_off,
            @Nullable Integer is_create_bc_off,
            @Nullable Integer is_invite_off,
            @Nullable Integer template_id,
            @Nullable String template_generated_bg_url,
            @Nullable String introduction) {
        this.name = name;
        this.is_share_end_bc_off = is_share_end_bc_off;
        this.is_create_bc_off = is_create_bc_off;
        this.is_invite_off = is_invite_off;
        this.template_id = template_id;
        this.template_generated_bg_url = template_generated_bg_url;
        this.introduction = introduction;
    }

    @Nullable
    @Override
    String name() {
        return name;
    }

    @Nullable
    @Override
    Integer is_share_end_bc_off() {
        return is_share_end_bc_off;
    }

    @Nullable
    @Override
    Integer is_create_bc_off() {
        return is_create_bc_off;
    }

    @Nullable
    @Override
    Integer is_invite_off() {
        return is_invite_off;
    }

    @Nullable
    @Override
    Integer template_id() {
        return template_id;
    }

    @Nullable
    @Override
    String template_generated_bg_url() {
        return template_generated_bg_url;
    }

    @Nullable
    @Override
    String introduction() {
        return introduction;
    }

    @Override
    public String toString() {
        return "GroupUpdateParam{"
                + "name=" + name + ", "
                + "is_share_end_bc_off=" + is_share_end_bc_off + ", "
                + "is_create_bc_off=" + is_create_bc_off + ", "
                + "is_invite_off=" + is_invite_off + ", "
                + "template_id=" + template_id + ", "
                + "template_generated_bg_url=" + template_generated_bg_url + ", "
                + "introduction=" + introduction
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GroupUpdateParam) {
            GroupUpdateParam that = (GroupUpdateParam) o;
            // Each field matches when both sides are null or when equals says they agree, so a
            // null and a set value never match. For example, template_id null against 0 is
            // unequal.
            return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.is_share_end_bc_off == null) ? (that.is_share_end_bc_off() == null) : this.is_share_end_bc_off.equals(that.is_share_end_bc_off()))
                    && ((this.is_create_bc_off == null) ? (that.is_create_bc_off() == null) : this.is_create_bc_off.equals(that.is_create_bc_off()))
                    && ((this.is_invite_off == null) ? (that.is_invite_off() == null) : this.is_invite_off.equals(that.is_invite_off()))
                    && ((this.template_id == null) ? (that.template_id() == null) : this.template_id.equals(that.template_id()))
                    && ((this.template_generated_bg_url == null) ? (that.template_generated_bg_url() == null) : this.template_generated_bg_url.equals(that.template_generated_bg_url()))
                    && ((this.introduction == null) ? (that.introduction() == null) : this.introduction.equals(that.introduction()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 after the multiply, the same as a field whose hashCode is 0,
        // so such pairs can collide; equals still tells them apart.
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (is_share_end_bc_off == null) ? 0 : this.is_share_end_bc_off.hashCode();
        h *= 1000003;
        h ^= (is_create_bc_off == null) ? 0 : this.is_create_bc_off.hashCode();
        h *= 1000003;
        h ^= (is_invite_off == null) ? 0 : this.is_invite_off.hashCode();
        h *= 1000003;
        h ^= (template_id == null) ? 0 : this.template_id.hashCode();
        h *= 1000003;
        h ^= (template_generated_bg_url == null) ? 0 : this.template_generated_bg_url.hashCode();
        h *= 1000003;
        h ^= (introduction == null) ? 0 : this.introduction.hashCode();
        return h;
    }

    /**
     * Mutable and not thread-safe; each setter returns the same builder so calls can be chained,
     * for example new Builder().name("n").template_id(2).build().
     */
    static final class Builder extends GroupUpdateParam.Builder {
        private String name;
        private Integer is_share_end_bc_off;
        private Integer is_create_bc_off;
        private Integer is_invite_off;
        private Integer template_id;
        private String template_generated_bg_url;
        private String introduction;
        /**
         * Starts with every field null, so anything never set stays null in the built object.
         */
        Builder() {
        }
        /**
         * Copies each of the seven values from source, so a copy can be changed field by field and
         * rebuilt without altering the original.
         */
        Builder(GroupUpdateParam source) {
            this.name = source.name();
            this.is_share_end_bc_off = source.is_share_end_bc_off();
            this.is_create_bc_off = source.is_create_bc_off();
            this.is_invite_off = source.is_invite_off();
            this.template_id = source.template_id();
            this.template_generated_bg_url = source.template_generated_bg_url();
            this.introduction = source.introduction();
        }
        @Override
        public GroupUpdateParam.Builder name(@Nullable String name) {
            this.name = name;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder is_share_end_bc_off(@Nullable Integer is_share_end_bc_off) {
            this.is_share_end_bc_off = is_share_end_bc_off;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder is_create_bc_off(@Nullable Integer is_create_bc_off) {
            this.is_create_bc_off = is_create_bc_off;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder is_invite_off(@Nullable Integer is_invite_off) {
            this.is_invite_off = is_invite_off;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder template_id(@Nullable Integer template_id) {
            this.template_id = template_id;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder template_generated_bg_url(@Nullable String template_generated_bg_url) {
            this.template_generated_bg_url = template_generated_bg_url;
            return this;
        }
        @Override
        public GroupUpdateParam.Builder introduction(@Nullable String introduction) {
            this.introduction = introduction;
            return this;
        }
        @Override
        public GroupUpdateParam build() {
            return new AutoValue_GroupUpdateParam(
                    this.name,
                    this.is_share_end_bc_off,
                    this.is_create_bc_off,
                    this.is_invite_off,
                    this.template_id,
                    this.template_generated_bg_url,
                    this.introduction);
        }
    }

}
