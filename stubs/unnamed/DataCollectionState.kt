// Stand-in for Firebase Sessions' DataCollectionState (the build cannot have Firebase).
package unnamed

enum class DataCollectionState { COLLECTION_UNKNOWN, COLLECTION_SDK_NOT_INSTALLED, COLLECTION_ENABLED, COLLECTION_DISABLED }
