/*
 * Concrete FavoriteImgFire database, built like FavoriteFire_Impl and also opening through
 * FavoriteSchemaDelegate. Its table tracker watches only the FavoriteImgModel table, and it
 * reports no auto-migrations or specs. FavoriteRepository is registered with no type converters.
 * One FavoriteRepository per instance is created lazily and shared by all callers.
 */
package com.dravaro.attitudestatus.room;

import app.favorite.FavoriteRepository;
import app.favorite.FavoriteSchemaDelegate;

import roomdb.OpenDelegate;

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
public final class FavoriteImgFire_Impl extends FavoriteImgFire {
    /**
     * Volatile so the unsynchronized fast-path read in favoriteImgDao sees a completely
     * constructed repository.
     */
    public volatile FavoriteRepository _favoriteImgDao;

    @Override
    public final OpenDelegate createOpenDelegate() {
        return new FavoriteSchemaDelegate(this);
    }

    @Override
    public final TableTracker createTableTracker() {
        // No shadow tables or views exist, so the tracker gets two empty maps.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new TableTracker(this, _shadowTablesMap, _viewTables, "FavoriteImgModel");
    }

    @Override
    public final List getAutoMigrations(
            LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }


    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final FavoriteRepository favoriteImgDao() {
        if (_favoriteImgDao != null) {
            return _favoriteImgDao;
        } else {
            synchronized(this) {
                // The second check inside the lock matters: a thread that waited on the lock finds
                // the repository already built and returns it instead of building another.
                if(_favoriteImgDao == null) {
                    _favoriteImgDao = new FavoriteRepository(this);
                }
                return _favoriteImgDao;
            }
        }
    }
}
