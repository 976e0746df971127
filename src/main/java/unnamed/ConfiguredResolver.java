/*
 * Picks the ContentTransform for an animated navigation change. Whichever path the flags select,
 * it first looks in the metadata of the scene's first entry for a function stored under a
 * NavDisplay key. That function's result is used when the function has the right arity and returns
 * non-null; otherwise the matching function held in the fields is called. The fields are fixed at
 * construction, so every call on one instance takes the same path.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.navigation3.runtime.NavEntry;
import androidx.navigation3.scene.Scene;
import androidx.navigation3.ui.NavDisplay;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Resolves a transition scope along one of three paths chosen by flags. useOverride wins over
 * useSecondary, and primary is used when neither is set.
 */
public final class ConfiguredResolver implements Function1{
   /**
    * Checked first in invoke; when true, useSecondary, secondary and primary are never used.
    */
   public final boolean useOverride;
   public final Scene source;
   /**
    * Passed as the second argument to both the predictive-pop override and fallback; it is not
    * interpreted here.
    */
   public final int key;
   public final Function2 fallback;
   public final boolean useSecondary;
   public final Function1 secondary;
   public final Function1 primary;

   public ConfiguredResolver(boolean useOverride,Scene source,int key,Function2 fallback,boolean useSecondary,Function1 secondary,Function1 primary){
      super();
      this.useOverride = useOverride;
      this.source = source;
      this.key = key;
      this.fallback = fallback;
      this.useSecondary = useSecondary;
      this.secondary = secondary;
      this.primary = primary;
   }

   @Override
   public final Object invoke(Object input){
      AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope)input;
      // Starts as an empty map, so a scene with no entries, or a first entry without metadata,
      // makes the lookup return null and leads to the stored function.
      Map overrides = MapsKt.emptyMap();
      Function2 overrideFunction = null;
      Function1 overrideResolver = null;
      boolean useOverride = this.useOverride;
      Scene source = this.source;
      if(useOverride){
         // Only the first entry is consulted; metadata on later entries has no effect on any path.
         NavEntry firstEntry = (NavEntry) CollectionsKt.firstOrNull(source.getEntries());
         if(firstEntry != null){
            Map metadata = firstEntry.getMetadata();
            if(metadata != null){
               overrides = metadata;
            }
         }

         // Metadata keys are the toString of the NavDisplay key objects, so the lookup must use
         // the same string form.
         Object candidate = overrides.get(NavDisplay.PredictivePopTransitionKey.INSTANCE.toString());
         // an override only counts when it takes the same two arguments as the fallback
         if(TypeIntrinsics.isFunctionOfArity(candidate, 2)){
            overrideFunction = (Function2)candidate;
         }

         int key = this.key;
         if(overrideFunction != null){
            // key is boxed to Integer for the call. A null result is not final but falls through:
            // an override returning null for key 0 yields fallback(scope, 0).
            ContentTransform value = (ContentTransform)overrideFunction.invoke(scope, key);
            if(value != null){
               return value;
            }
         }

         Integer boxedKey = key;
         return (ContentTransform)this.fallback.invoke(scope, boxedKey);
      }
      if(this.useSecondary){
         NavDisplay.PopTransitionKey key = NavDisplay.PopTransitionKey.INSTANCE;
         // Same lookup as above, keyed by PopTransitionKey, with a one-argument resolver in place of
         // the two-argument function.
         NavEntry firstEntry = (NavEntry)CollectionsKt.firstOrNull(source.getEntries());
         if(firstEntry != null){
            Map metadata = firstEntry.getMetadata();
            if(metadata != null){
               overrides = metadata;
            }
         }

         Object candidate = overrides.get(key.toString());
         // A non-function value, or a two-argument function stored under this key, fails the arity
         // test and is ignored.
         if(TypeIntrinsics.isFunctionOfArity(candidate, 1)){
            overrideResolver = (Function1)candidate;
         }

         if(overrideResolver != null){
            ContentTransform value = (ContentTransform)overrideResolver.invoke(scope);
            if(value != null){
               return value;
            }
         }

         // Reached when there is no one-argument override or when it returned null.
         return (ContentTransform)this.secondary.invoke(scope);
      }
      // Default path: the override under TransitionKey is used if it is a one-argument resolver
      // returning non-null, otherwise primary resolves.
      NavDisplay.TransitionKey key = NavDisplay.TransitionKey.INSTANCE;
      NavEntry firstEntry = (NavEntry)CollectionsKt.firstOrNull(source.getEntries());
      if(firstEntry != null){
         Map metadata = firstEntry.getMetadata();
         if(metadata != null){
            overrides = metadata;
         }
      }

      Object candidate = overrides.get(key.toString());
      if(TypeIntrinsics.isFunctionOfArity(candidate, 1)){
         overrideResolver = (Function1)candidate;
      }

      if(overrideResolver != null){
         ContentTransform value = (ContentTransform)overrideResolver.invoke(scope);
         if(value != null){
            return value;
         }
      }

      return (ContentTransform)this.primary.invoke(scope);
   }
}
