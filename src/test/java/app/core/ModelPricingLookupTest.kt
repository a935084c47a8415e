package app.core

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The usage ledger's price lookup (TaggedHandler.findModelPricing over PricingCatalog): the
 * provider's own catalog wins, other catalogs are searched in key order, prices are rounded to whole
 * micros per million tokens, and a blank model id or a missing catalog gives no price.
 */
class ModelPricingLookupTest {
    @After fun reset() { PricingCatalog.providerPricing = null }

    @Test fun findsRoundedPricesProviderCatalogFirst() {
        val lookup = TaggedHandler.INSTANCE
        assertNull(lookup.findModelPricing("gpt-x", "openAI"))

        PricingCatalog.providerPricing = mapOf(
            "zeta" to ProviderPricing(mapOf("gpt-x" to ModelPricing(9.0, 9.0, null, null), "only-z" to ModelPricing(1.0, 2.0, 0.5, null))),
            "openai" to ProviderPricing(mapOf("gpt-x" to ModelPricing(2500000.4, 10000000.0, 1250000.5, null))),
            "alpha" to ProviderPricing(mapOf("only-z" to ModelPricing(7.0, 8.0, null, 3.2))),
        )
        assertEquals(ModelCosts(2500000, 10000000, 1250001, null), lookup.findModelPricing("gpt-x", "openAI"))
        // An unknown provider scans the catalogs in key order: "alpha" before "openai" and "zeta".
        assertEquals(ModelCosts(7, 8, null, 3), lookup.findModelPricing("only-z", null))
        assertEquals(ModelCosts(2500000, 10000000, 1250001, null), lookup.findModelPricing("gpt-x", "someone"))
        assertNull(lookup.findModelPricing("  ", "openAI"))
        assertNull(lookup.findModelPricing("unknown-model", "anthropic"))
    }
}
