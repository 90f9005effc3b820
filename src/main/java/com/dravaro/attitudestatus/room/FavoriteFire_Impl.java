/*
 * Concrete FavoriteFire database. It returns a FavoriteSchemaDelegate to open the schema and a
 * table tracker over the single FavoriteModel table. It reports no auto-migrations and no
 * migration specs, and registers FavoriteDao with no type converters. The DAO is created lazily,
 * once per database instance, and then shared by all callers.
 */
package com.dravaro.attitudestatus.room;

import app.favorite.FavoriteDao;
import app.favorite.FavoriteSchemaDelegate;

import database.TableTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class FavoriteFire_Impl extends FavoriteFire {
    /**
     * Volatile so the unlocked first read in favoriteDao sees a fully built DAO published by
     * another thread.
     */
    public volatile FavoriteDao _favoriteDao;

    @Override
    public final roomdb.OpenDelegate createOpenDelegate() {
        return new FavoriteSchemaDelegate(this);
    }

    @Override
    public final TableTracker createTableTracker() {
        // Both maps are empty: no shadow tables and no views are tracked, only the named table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableTracker(this, _shadowTablesMap, _viewTables, "FavoriteModel");
    }

    @Override
    public final List getAutoMigrations(
            LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // FavoriteDao is listed with an empty list, meaning it needs no converters.
        _typeConvertersMap.put(FavoriteDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final FavoriteDao favoriteDao() {
        // Double-checked locking. The common case returns without taking the lock. The second null
        // check inside the lock stops two racing threads from each building a DAO.
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDao(this);
                }
                return _favoriteDao;
            }
        }
    }
}
