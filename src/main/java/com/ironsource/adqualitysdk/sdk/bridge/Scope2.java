/*
 * Lexical scope chain over VariableRegistry objects, each with an optional parent. Lookups check
 * this scope's registry first and then walk parent links until a match or the root. The collect
 * methods put this scope's entries first and then append every ancestor's, recursively, so inner
 * entries come before outer ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class Scope2 {
    /**
     * Registry holding this scope's own variables, functions and names.
     */
    public final VariableRegistry store;
    /**
     * Enclosing scope, or null at the root.
     */
    public final Scope2 parent;

    public Scope2(VariableRegistry store, Scope2 parent) {
        this.store = store;
        this.parent = parent;
    }

    /**
     * Returns the nearest match, so an inner variable shadows an outer one with the same name;
     * returns null if no scope in the chain has it.
     */
    public final Variable lookupVariable(String name) {
        Scope2 current = this;
        Variable variable;
        do {
            variable = current.store.getVariables().get(name);
            if (variable != null) {
                return variable;
            }
            current = current.parent;
        } while (current != null);
        return variable;
    }

    /**
     * Same walk as lookupVariable but over the function maps; null when no scope defines the name.
     */
    public final Function lookupFunction(String name) {
        Scope2 current = this;
        Function function;
        do {
            function = current.store.getFunctions().get(name);
            if (function != null) {
                return function;
            }
            current = current.parent;
        } while (current != null);
        return function;
    }

    /**
     * Symbols come from VariableRegistry.dispatch on this scope's registry and are copied into a
     * new list, so appending parent symbols leaves the returned source list untouched. Shadowed
     * entries are kept, not removed.
     */
    public final List<Symbol> collectSymbols() {
        try {
            VariableRegistry store;
            // The last argument is the registry's identity hash code.
            List<Symbol> symbols = new ArrayList<>((List<Symbol>) VariableRegistry.dispatch(new Object[]{store = this.store}, 1912263057, -1912263057,
                    ((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, store)).intValue()));
            Scope2 parent = this.parent;
            if (parent != null) {
                symbols.addAll(parent.collectSymbols());
            }
            return symbols;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Concatenates names from this scope outward to the root; duplicates across levels are kept.
     */
    public final List<String> collectNames() {
        List<String> names = new ArrayList<>(this.store.getNames());
        Scope2 parent = this.parent;
        if (parent != null) {
            names.addAll(parent.collectNames());
        }
        return names;
    }

    public final String getScopeName() {
        return this.store.getName();
    }

    public final Scope2 getParent() {
        return this.parent;
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
