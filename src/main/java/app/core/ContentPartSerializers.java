package app.core;

import com.priviren.app.data.model.ContentPart;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

/**
 * The sealed serializer of ContentPart: the "type" key carries the part's serial name (text,
 * mediaRef, toolUse, toolResult) and the part's own serializer writes the rest.
 */
public final class ContentPartSerializers {
    public static final KSerializer<ContentPart> SERIALIZER = new SealedClassSerializer<>(
            "com.priviren.app.data.model.ContentPart",
            Reflection.getOrCreateKotlinClass(ContentPart.class),
            new KClass[]{Reflection.getOrCreateKotlinClass(TextPart.class), Reflection.getOrCreateKotlinClass(MediaPart.class),
                    Reflection.getOrCreateKotlinClass(ToolUseContentPart.class), Reflection.getOrCreateKotlinClass(ToolResult.class)},
            new KSerializer[]{TextPartSerializer.INSTANCE, MediaRefSerializer.INSTANCE, ToolUseSerializer.INSTANCE, ToolResultSerializer.INSTANCE},
            new Annotation[0]);

    private ContentPartSerializers() {
    }
}
