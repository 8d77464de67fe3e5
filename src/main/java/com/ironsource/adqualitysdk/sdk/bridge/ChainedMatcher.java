/*
 * Tests an Invocable against an optional type filter and then an optional Function, and yields
 * true only when both pass. The Builder fills one ChainedMatcher and returns that same instance
 * from build, so each type-setting call replaces the filter set before it. ExactTypeFilter and
 * AssignableTypeFilter compare against the declared type of the invocable's field, while
 * InstanceOfFilter checks the runtime class of its value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ChainedMatcher {
    public Function next;
    public TypeFilter type;

    /**
     * A null filter or a null next counts as passing, so with neither set every invocable matches.
     * The function gets a copy of list with the invocable inserted at index 0: for list [a, b] it
     * sees [invocable, a, b], and the caller's list is not modified here.
     */
    public final boolean matches(Invocable invocable, Request adQualityRequest, ViewTree viewTree, List<Object> list) {
        TypeFilter typeFilter = this.type;
        if (typeFilter != null && !typeFilter.test(invocable)) {
            return false;
        }
        if (this.next == null) {
            return true;
        }
        List arrayList = new ArrayList(list);
        arrayList.add(0, invocable);
        return this.next.resolve(adQualityRequest, viewTree, arrayList).asBoolean();
    }

    public abstract static class TypeFilter {
        public final Class<?> type;

        public TypeFilter(Class<?> cls) {
            this.type = cls;
        }

        public abstract boolean test(Invocable invocable);
    }

    public static final class Builder {
        public final ChainedMatcher matcher = new ChainedMatcher();

        public Builder() {
        }

        public final Builder next(Function function) {
            this.matcher.next = function;
            return this;
        }

        /**
         * Only one filter is kept: calling exactType after instanceOf leaves just the exact-type
         * filter.
         */
        public final Builder exactType(Class<?> cls) {
            this.matcher.type = new ExactTypeFilter(cls);
            return this;
        }

        public final Builder assignableType(Class<?> cls) {
            this.matcher.type = new AssignableTypeFilter(cls);
            return this;
        }

        public final Builder instanceOf(Class<?> cls) {
            this.matcher.type = new InstanceOfFilter(cls);
            return this;
        }

        public final ChainedMatcher build() {
            return this.matcher;
        }
    }

    public static final class ExactTypeFilter extends TypeFilter {
        public ExactTypeFilter(Class<?> cls) {
            super(cls);
        }

        @Override
        public final boolean test(Invocable invocable) {
            // Matches only when the field's declared type is exactly this class; a field declared
            // as a subclass fails here but would pass AssignableTypeFilter.
            return this.type.equals(invocable.getField().getType());
        }
    }

    public static final class AssignableTypeFilter extends TypeFilter {
        public AssignableTypeFilter(Class<?> cls) {
            super(cls);
        }

        @Override
        public final boolean test(Invocable invocable) {
            return this.type.isAssignableFrom(invocable.getField().getType());
        }
    }

    public static final class InstanceOfFilter extends TypeFilter {
        public InstanceOfFilter(Class<?> cls) {
            super(cls);
        }

        @Override
        public final boolean test(Invocable invocable) {
            // Uses the current value rather than the declared field type, so a null value never
            // matches.
            return this.type.isInstance(invocable.getValue());
        }
    }
}
