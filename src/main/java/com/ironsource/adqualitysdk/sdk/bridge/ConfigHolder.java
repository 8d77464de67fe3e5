/*
 * Holds one configuration record: a FieldFilter source, an optional AdHelper, and a Params bag of
 * thresholds, keys, format and class references. Builder creates a single holder, and its setters
 * write straight into that holder's Params. build then attaches the source, helper, keys and
 * format and returns that same holder, not a copy. Callers then ask the reaches* and
 * valueAtThresholdG queries, which compare a value they pass in against those thresholds. Params
 * compares and hashes by value, so two holders with matching settings and classes have equal
 * Params.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ConfigHolder {
    public FieldFilter source;
    public AdHelper helper;
    /**
     * Params is created once in the private constructor and then shared by every Builder setter
     * and by setTargetClass, so a change made through any of them is seen by every reader of this
     * holder.
     */
    public final Params params;

    private ConfigHolder() {
        params = new Params();
    }

    /**
     * The marker argument is not read; this constructor only delegates to the private no-arg one,
     * which allocates Params.
     */
    public ConfigHolder(int marker) {
        this();
    }

    public final FieldFilter getSource() {
        return source;
    }

    public final AdHelper getHelper() {
        return helper;
    }

    public final boolean isEnabled() {
        return params.enabled;
    }

    public final int getFormat() {
        return params.format;
    }

    /**
     * Returns valueH when value is at least thresholdG, and 0 otherwise. For example, with
     * thresholdG 5 and valueH 9, a value of 7 gives 9 and a value of 4 gives 0. With the defaults
     * (thresholdG -1, valueH -1), any value of -1 or more returns -1.
     */
    public final int valueAtThresholdG(int value) {
        return value >= params.thresholdG ? params.valueH : 0;
    }

    public final List<String> getKeys() {
        return params.keys;
    }

    /**
     * Writes into the shared Params and returns it, so the caller holds a live reference that
     * later setter calls will change.
     */
    public final Params setTargetClass(Class targetClass) {
        params.targetClass = targetClass;
        return params;
    }

    /**
     * thresholdJ defaults to Integer.MAX_VALUE, so only MAX_VALUE itself passes. After
     * setUnlimitedJ(true) stores -1, every value of -1 or more passes.
     */
    public final boolean reachesThresholdJ(int value) {
        return value >= params.thresholdJ;
    }

    /**
     * thresholdF defaults to -1, so any value of -1 or more passes until setThresholdF raises it.
     */
    public final boolean reachesThresholdF(int value) {
        return value >= params.thresholdF;
    }

    /**
     * thresholdI defaults to -1, so a fresh config accepts any value of -1 or more.
     */
    public final boolean reachesThresholdI(int value) {
        return value >= params.thresholdI;
    }

    /**
     * thresholdK defaults to Integer.MAX_VALUE, so a fresh config accepts only MAX_VALUE itself.
     */
    public final boolean reachesThresholdK(int value) {
        return value >= params.thresholdK;
    }

    /**
     * Each Builder owns exactly one holder from the moment it is constructed. Calling build a
     * second time returns the same object and overwrites the source, helper, keys and format set
     * by the first call.
     */
    public static final class Builder {
        public final ConfigHolder holder;

        public Builder() {
            holder = new ConfigHolder(0);
        }

        public final Builder setEnabled(boolean enabled) {
            holder.params.enabled = enabled;
            return this;
        }


        public final Builder setValueH(int valueH) {
            holder.params.valueH = valueH;
            return this;
        }

        public final Builder setThresholdF(int thresholdF) {
            holder.params.thresholdF = thresholdF;
            return this;
        }

        public final Builder setThresholdG(int thresholdG) {
            holder.params.thresholdG = thresholdG;
            return this;
        }

        public final Builder setThresholdI(int thresholdI) {
            holder.params.thresholdI = thresholdI;
            return this;
        }

        public final Builder setThresholdJ(int thresholdJ) {
            holder.params.thresholdJ = thresholdJ;
            return this;
        }

        public final Builder setThresholdK(int thresholdK) {
            holder.params.thresholdK = thresholdK;
            return this;
        }

        public final Builder setUnlimitedI(boolean unlimited) {
            // true stores -1, which makes reachesThresholdI accept any value of -1 or more. false
            // stores Integer.MAX_VALUE, which accepts only MAX_VALUE.
            holder.params.thresholdI = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedJ(boolean unlimited) {
            // Same mapping as setUnlimitedI, applied to thresholdJ: true gives -1 and false gives
            // Integer.MAX_VALUE.
            holder.params.thresholdJ = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedK(boolean unlimited) {
            // Same mapping as setUnlimitedI, applied to thresholdK.
            holder.params.thresholdK = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUnlimitedG(boolean unlimited) {
            // With -1, valueAtThresholdG returns valueH for any value of -1 or more. With
            // MAX_VALUE, it returns 0 for every value except MAX_VALUE.
            holder.params.thresholdG = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * extra is compared with its own equals inside Params.equals, so that method decides
         * whether two Params match on this field.
         */
        public final Builder setExtra(Object extra) {
            holder.params.extra = extra;
            return this;
        }

        /**
         * Delegates with a null helper, so helperClass ends up null.
         */
        public final ConfigHolder build(FieldFilter source, List<String> keys, int format) {
            return build(source, null, keys, format);
        }

        /**
         * source must be non-null, because source.getClass() is called on it. keys is kept as the
         * given list reference, and the method returns the Builder's own holder.
         */
        public final ConfigHolder build(FieldFilter source, AdHelper helper, List<String> keys, int format) {
            ConfigHolder config = holder;
            config.source = source;
            config.helper = helper;
            config.params.keys = keys;
            config.params.format = format;
            config.params.sourceClass = source.getClass();
            config.params.helperClass = (helper != null) ? helper.getClass() : null;
            return config;
        }


    }

    public static final class Params {
        public Class targetClass;
        public Class sourceClass;
        public Class helperClass;

        public List<String> keys;
        public int format;

        public int thresholdF = -1;
        public int thresholdG = -1;
        public int valueH = -1;
        public int thresholdI = -1;
        public int thresholdJ = Integer.MAX_VALUE;
        public int thresholdK = Integer.MAX_VALUE;
        public boolean enabled = true;

        public Object extra;

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Params params = (Params) o;
            if (format != params.format) return false;
            if (thresholdF != params.thresholdF) return false;
            if (thresholdG != params.thresholdG) return false;
            if (valueH != params.valueH) return false;
            if (thresholdI != params.thresholdI) return false;
            if (thresholdJ != params.thresholdJ) return false;
            if (thresholdK != params.thresholdK) return false;
            if (enabled != params.enabled) return false;
            if (targetClass != null ? !targetClass.equals(params.targetClass) : params.targetClass != null)
                return false;
            if (sourceClass != null ? !sourceClass.equals(params.sourceClass) : params.sourceClass != null)
                return false;
            if (helperClass != null ? !helperClass.equals(params.helperClass) : params.helperClass != null)
                return false;
            if (keys != null ? !keys.equals(params.keys) : params.keys != null) return false;
            return extra != null ? extra.equals(params.extra) : params.extra == null;
        }

        @Override
        public final int hashCode() {
            int result = targetClass != null ? targetClass.hashCode() : 0;
            result = 31 * result + (sourceClass != null ? sourceClass.hashCode() : 0);
            result = 31 * result + (helperClass != null ? helperClass.hashCode() : 0);
            result = 31 * result + (keys != null ? keys.hashCode() : 0);
            result = 31 * result + format;
            result = 31 * result + thresholdF;
            result = 31 * result + thresholdG;
            result = 31 * result + valueH;
            result = 31 * result + thresholdI;
            result = 31 * result + thresholdJ;
            result = 31 * result + thresholdK;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (extra != null ? extra.hashCode() : 0);
            return result;
        }
    }
}
