/*
 * Looks up a model's token prices across provider pricing catalogs and returns them rounded as
 * ModelCosts, or null. A provider id is first mapped to a display name, and that name's catalog
 * keys are searched in their listed order. If none of those catalogs has the model, every catalog
 * is searched in sorted key order, and the first match wins.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class TaggedHandler {

   public final int kind;
   public static final TaggedHandler INSTANCE = new TaggedHandler(0);

   public TaggedHandler(int kind) {
      this.kind = kind;
   }

   /**
    * Returns null for a blank model id, a missing pricing map, or a model that no catalog lists;
    * modelId itself must not be null.
    */
   public ModelCosts findModelPricing(String modelId, String provider) {
      AppUtilsKt.checkParameterNotNull(modelId, "modelId");
      PricingCatalog catalog = PricingCatalog.INSTANCE;
      ModelCosts costs = null;
      TokenPrices prices;
      found: {
         if (!StringUtils.isBlank(modelId)) {
            Map pricingByProvider = catalog.getProviderPricing();
            if (pricingByProvider != null) {
               String providerName;
               // A Java switch on a null String throws NullPointerException, so a null provider
               // bypasses the switch and goes straight to the full search.
               if (provider != null) {
                  // Matching is exact and case-sensitive: "gemini" becomes "Google", while
                  // "Gemini" or "openai" get no name and fall back to the full search.
                  switch (provider) {
                     case "anthropic":
                        providerName = "Anthropic";
                        break;
                     case "gemini":
                        providerName = "Google";
                        break;
                     case "openAI":
                        providerName = "OpenAI";
                        break;
                     case "openRouter":
                        providerName = "OpenRouter";
                        break;
                     default:
                        providerName = null;
                        break;
                  }
               } else {
                  providerName = null;
               }
               // Look in the provider's own catalogs first, then in every catalog.
               if (providerName != null) {
                  List providerKeys = (List) ((Map) PricingCatalog.PROVIDER_NAMES).get(providerName);
                  // A name with no entry in PROVIDER_NAMES yields an empty list, so this loop does
                  // nothing; keys with no catalog and catalogs without the model are skipped.
                  for (Iterator iterator = (providerKeys == null ? EmptyList.INSTANCE : providerKeys).iterator(); iterator.hasNext();) {
                     String key = (String) iterator.next();
                     ProviderPricing providerPricing = (ProviderPricing) pricingByProvider.get(key);
                     if (providerPricing != null) {
                        ModelPricing modelPricing = (ModelPricing) ((Map) providerPricing.models).get(modelId);
                        if (modelPricing == null) {
                           continue;
                        }
                        prices = new TokenPrices(modelPricing.inputCost, modelPricing.outputCost, modelPricing.cacheReadCost, modelPricing.cacheWriteCost);
                        break found;
                     }
                  }
               }
               // Sorting fixes which catalog wins when several list the model, whatever order the
               // map iterates in; the preferred catalogs come up again here but have already
               // missed.
               for (String key : (List<String>) CollectionsKt.sorted((Iterable) pricingByProvider.keySet())) {
                  ProviderPricing providerPricing = (ProviderPricing) pricingByProvider.get(key);
                  if (providerPricing != null) {
                     ModelPricing modelPricing = (ModelPricing) ((Map) providerPricing.models).get(modelId);
                     if (modelPricing == null) {
                        continue;
                     }
                     prices = new TokenPrices(modelPricing.inputCost, modelPricing.outputCost, modelPricing.cacheReadCost, modelPricing.cacheWriteCost);
                     break found;
                  }
               }
            }
         }
         // Reached only when neither loop breaks out of the labeled block.
         prices = null;
      }

      if (prices != null) {
         // Each of the four prices is rounded separately by PricingRounding.toRoundedInt before
         // the result is built.
         Integer inputCost = PricingRounding.toRoundedInt(prices.inputCost);
         Integer outputCost = PricingRounding.toRoundedInt(prices.outputCost);
         Integer cacheReadCost = PricingRounding.toRoundedInt(prices.cacheReadCost);
         Integer cacheWriteCost = PricingRounding.toRoundedInt(prices.cacheWriteCost);
         costs = new ModelCosts(inputCost, outputCost, cacheReadCost, cacheWriteCost);
      }
      return costs;
   }
}
