/*
 * Builds, once at class load, a table from each FragmentType constant's ordinal to a fixed number
 * from 1 to 9, so a switch can use numbers that stay the same if the enum's constants are
 * reordered.
 */
package com.velvozo.app;

import com.velvozo.model.FragmentType;

    // Maps FragmentType ordinals to switch case indices.
    final class FragmentTypeSwitchMap
{
    /**
     * Sized by the enum's constant count at runtime; a constant not assigned below keeps the
     * default 0, distinct from every assigned number.
     */
    static final int[] $SwitchMap$com$velvozo$model$FragmentType = new int[FragmentType.values().length];

    static
    {
        // Catching NoSuchFieldError per entry means a constant absent at runtime leaves only its
        // own slot at 0 instead of failing the whole static initializer.
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.CONTACTS_LIST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.FOLLOW_LIST.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.NOTIFICATIONS.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.PHOTO_LIST.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.PROFILE.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.SEARCH.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.SETTINGS.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.POPULAR.ordinal()] = 8;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            $SwitchMap$com$velvozo$model$FragmentType[FragmentType.PHOTO_IN_QUEUE_LIST.ordinal()] = 9;
        }
        catch (NoSuchFieldError e) { }
    }
}
