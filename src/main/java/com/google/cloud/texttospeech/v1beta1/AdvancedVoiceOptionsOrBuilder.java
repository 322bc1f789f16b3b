package com.google.cloud.texttospeech.v1beta1;

import com.google.protobuf.MessageOrBuilder;

/**
 * Shared by the message and its builder; has methods tell an unset field apart from one set to its
 * default value.
 */
public interface AdvancedVoiceOptionsOrBuilder extends MessageOrBuilder {

  /**
   * @return Whether the lowLatencyJourneySynthesis field is set.
   */
  boolean hasLowLatencyJourneySynthesis();
  /**
   * @return The lowLatencyJourneySynthesis.
   */
  boolean getLowLatencyJourneySynthesis();

  /**
   * @return Whether the enableTextnorm field is set.
   */
  boolean hasEnableTextnorm();
  /**
   * @return The enableTextnorm.
   */
  boolean getEnableTextnorm();

  /**
   * @return Whether the safetySettings field is set.
   */
  boolean hasSafetySettings();
  /**
   * @return The safetySettings.
   */
  com.google.cloud.texttospeech.v1beta1.AdvancedVoiceOptions.SafetySettings getSafetySettings();

  /**
   * Reads the nested settings without building a copy; on a builder this may return the nested
   * builder itself.
   */
  com.google.cloud.texttospeech.v1beta1.AdvancedVoiceOptions.SafetySettingsOrBuilder
      getSafetySettingsOrBuilder();

  /**
   * @return The relaxSafetyFilters.
   */
  @java.lang.Deprecated
  boolean getRelaxSafetyFilters();
}
