package app.attributes

/** A fresh attributes builder, as ConfigProvider.createAttributes gives it; it holds nothing yet. */
class AttributesBuilder
