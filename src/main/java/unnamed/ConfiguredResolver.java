package unnamed;

import java.util.Map;

/**
 * Resolves a ResolveContext along one of three paths chosen by flags. useOverride wins over
 * useSecondary, and primary is used when neither is set.
 */
public final class ConfiguredResolver implements Function1Like{
   public final boolean useOverride;
   public final ConfigSource source;
   public final int key;
   public final SuspendFunction fallback;
   public final boolean useSecondary;
   public final Resolver secondary;
   public final Resolver primary;

   public ConfiguredResolver(boolean useOverride,ConfigSource source,int key,SuspendFunction fallback,boolean useSecondary,Resolver secondary,Resolver primary){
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
   public final Object resolve(Object input){
      ResolveContext context = (ResolveContext)input;
      Map overrides = MapConstants.EMPTY_MAP;
      SuspendFunction overrideFunction = null;
      Function1Like overrideResolver = null;
      boolean useOverride = this.useOverride;
      ConfigSource source = this.source;
      if(useOverride){
         // Only the first entry of the source is consulted. With no entries, or no overrides map,
         // the empty map is used and the fallback runs.
         SourceConfig config = (SourceConfig) CollectionUtils.firstOrNull(source.getEntries());
         if(config != null){
            Map configOverrides = config.overrides;
            if(configOverrides != null){
               overrides = configOverrides;
            }
         }

         Object candidate = overrides.get(CompositionKeys.OVERRIDE_KEY.toString());
         if(candidate == null){
            candidate = null;
         }
         // an override only counts when it takes the same two arguments as the fallback
         if(ArityChecks.isFunctionOfArity(2, candidate)){
            overrideFunction = (SuspendFunction)candidate;
         }

         int key = this.key;
         if(overrideFunction != null){
            // A null result from the override counts as no answer and falls through to the
            // fallback with the same key.
            ResolvedValue value = (ResolvedValue)overrideFunction.invoke(context, key);
            if(value != null){
               return value;
            }
         }

         Integer boxedKey = key;
         return (ResolvedValue)this.fallback.invoke(context, boxedKey);
      }
      if(this.useSecondary){
         SourceKey key = SourceKey.SECONDARY_KEY;
         // Same lookup as above, keyed by SECONDARY_KEY, with a one-argument resolver in place of
         // the two-argument function.
         SourceConfig config = (SourceConfig)CollectionUtils.firstOrNull(source.getEntries());
         if(config != null){
            Map configOverrides = config.overrides;
            if(configOverrides != null){
               overrides = configOverrides;
            }
         }

         Object candidate = overrides.get(key.toString());
         if(candidate == null){
            candidate = null;
         }
         if(ArityChecks.isFunctionOfArity(1, candidate)){
            overrideResolver = (Function1Like)candidate;
         }

         if(overrideResolver != null){
            ResolvedValue value = (ResolvedValue)overrideResolver.resolve(context);
            if(value != null){
               return value;
            }
         }

         return (ResolvedValue)this.secondary.resolve(context);
      }
      // Default path: the override under PRIMARY_KEY is used if it is a one-argument resolver
      // returning non-null, otherwise primary resolves.
      FallbackKey key = FallbackKey.PRIMARY_KEY;
      SourceConfig config = (SourceConfig)CollectionUtils.firstOrNull(source.getEntries());
      if(config != null){
         Map configOverrides = config.overrides;
         if(configOverrides != null){
            overrides = configOverrides;
         }
      }

      Object candidate = overrides.get(key.toString());
      if(candidate == null){
         candidate = null;
      }
      if(ArityChecks.isFunctionOfArity(1, candidate)){
         overrideResolver = (Function1Like)candidate;
      }

      if(overrideResolver != null){
         ResolvedValue value = (ResolvedValue)overrideResolver.resolve(context);
         if(value != null){
            return value;
         }
      }

      return (ResolvedValue)this.primary.resolve(context);
   }
}
