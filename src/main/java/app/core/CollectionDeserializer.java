/*
 * Fills a collection field from JSON by building an ArrayList and either storing it in
 * fieldValues, when there is no target object yet, or setting it on the object. The constructor
 * derives the element type once from the field's declared generic type. parseField refines that
 * type on each call against the owner's actual type, looks up an item deserializer on first use
 * and caches it with its fast-match token, then reads either a bracketed sequence or a single
 * value. Token 8, or token 4 with an empty string value, sets the field to null instead.
 */
package app.core;

import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.ParseContext;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.FieldDeserializer;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.util.FieldInfo;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

public final class CollectionDeserializer extends FieldDeserializer {
    public int elementToken;
    public ObjectDeserializer itemDeserializer;
    /**
     * Element type taken from the field's declaration; it is Object when the field type has no
     * type arguments.
     */
    public final Type itemType;

    public CollectionDeserializer(Class<?> cls, FieldInfo fieldTypeInfo) {
        super(cls, fieldTypeInfo);
        Type type = fieldTypeInfo.fieldType;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            // A wildcard with exactly one upper bound is replaced by that bound, so a field List<?
            // extends Number> gives Number.
            if (elementType instanceof WildcardType) {
                Type[] upperBounds = ((WildcardType) elementType).getUpperBounds();
                if (upperBounds.length == 1) {
                    elementType = upperBounds[0];
                }
            }
            this.itemType = elementType;
            return;
        }
        this.itemType = Object.class;
    }

    @Override
    public final void parseField(DefaultJSONParser parser, Object object, Type type, Map fieldValues) {
        JSONLexer lexer = parser.lexer;
        int token = lexer.token();
        Class rawClass = null;
        FieldInfo info = this.fieldInfo;
        // List building runs for every token except 8, and for token 4 only when its string value
        // is not empty; the other cases fall through and store null.
        if (token != 8 && (token != 4 || lexer.stringVal().length() != 0)) {
            ArrayList list = new ArrayList<>();
            ParseContext context = parser.getContext();
            // Pushes a context named after the field so nested references resolve under it; the
            // saved context is restored once the list is built.
            parser.setContext(context, object, info.name);
            ObjectDeserializer deserializer = this.itemDeserializer;
            boolean isParameterized = type instanceof ParameterizedType;
            ParserConfig config = parser.getConfig();
            Type elementType = this.itemType;
            // Resolve the item type against the owner's actual type arguments
            if (isParameterized) {
                // A bare type variable is matched by name against the raw class's type parameters:
                // for a field List<T> in Box<T> parsed as Box<String>, T is at index 0 and maps to
                // String. A differing actual type gets its own deserializer for this call only,
                // without touching the cached one.
                if (elementType instanceof TypeVariable) {
                    TypeVariable variable = (TypeVariable) elementType;
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    if (parameterizedType.getRawType() instanceof Class) {
                        rawClass = (Class) parameterizedType.getRawType();
                    }
                    int index;
                    findVariable: {
                        if (rawClass != null) {
                            int length = rawClass.getTypeParameters().length;
                            for (index = 0; index < length; index++) {
                                if (rawClass.getTypeParameters()[index].getName().equals(variable.getName())) {
                                    break findVariable;
                                }
                            }
                        }
                        // Reached when no parameter name matched or the raw type is not a Class,
                        // which leaves the variable unresolved.
                        index = -1;
                    }
                    if (index != -1) {
                        Type actualType = parameterizedType.getActualTypeArguments()[index];
                        if (!actualType.equals(elementType)) {
                            deserializer = config.getDeserializer(actualType);
                            elementType = actualType;
                        } else {
                            elementType = actualType;
                        }
                    }
                } else if (elementType instanceof ParameterizedType) {
                    // For a single-argument element type such as List<T>, the argument is
                    // substituted the same way, so with owner Box<Integer> the element type
                    // becomes an interned List<Integer>.
                    ParameterizedType elementParameterized = (ParameterizedType) elementType;
                    Type[] actualTypeArguments = elementParameterized.getActualTypeArguments();
                    if (actualTypeArguments.length == 1) {
                        Type argument = actualTypeArguments[0];
                        if (argument instanceof TypeVariable) {
                            TypeVariable variable = (TypeVariable) argument;
                            ParameterizedType ownerType = (ParameterizedType) type;
                            if (ownerType.getRawType() instanceof Class) {
                                rawClass = (Class) ownerType.getRawType();
                            }
                            int index;
                            findArgument: {
                                if (rawClass != null) {
                                    int length = rawClass.getTypeParameters().length;
                                    for (index = 0; index < length; index++) {
                                        if (rawClass.getTypeParameters()[index].getName().equals(variable.getName())) {
                                            break findArgument;
                                        }
                                    }
                                }
                                index = -1;
                            }
                            if (index != -1) {
                                actualTypeArguments[0] = ownerType.getActualTypeArguments()[index];
                                elementType = TypeReference.intern(new ParameterizedTypeImpl(
                                        actualTypeArguments, elementParameterized.getOwnerType(),
                                        elementParameterized.getRawType()));
                            }
                        }
                    }
                }
            } else if (elementType instanceof TypeVariable && type instanceof Class) {
                Class ownerClass = (Class) type;
                TypeVariable variable = (TypeVariable) elementType;
                ownerClass.getTypeParameters();
                int length = ownerClass.getTypeParameters().length;
                for (int index = 0; index < length; index++) {
                    TypeVariable parameter = ownerClass.getTypeParameters()[index];
                    if (parameter.getName().equals(variable.getName())) {
                        Type[] bounds = parameter.getBounds();
                        if (bounds.length == 1) {
                            elementType = bounds[0];
                        }
                        break;
                    }
                }
            }
            JSONLexer tokenLexer = parser.lexer;
            if (tokenLexer.token() == 14) {
                // On first use the item deserializer is built from the resolved element type, and
                // it and its fast-match token are stored in the fields for later calls.
                if (deserializer == null) {
                    deserializer = config.getDeserializer(elementType);
                    this.itemDeserializer = deserializer;
                    this.elementToken = deserializer.getFastMatchToken();
                }
                // Consumes the opening token while telling the lexer which token the element is
                // expected to start with.
                tokenLexer.nextToken(this.elementToken);
                int index = 0;
                while (true) {
                    // With AllowArbitraryCommas enabled, runs of token 16 before an element are
                    // skipped, so [1,,2] yields two items.
                    if (tokenLexer.isEnabled(Feature.AllowArbitraryCommas.mask)) {
                        while (tokenLexer.token() == 16) {
                            tokenLexer.nextToken();
                        }
                    }
                    // Token 15 ends the sequence, and the lexer then advances expecting token 16.
                    if (tokenLexer.token() == 15) {
                        tokenLexer.nextToken(16);
                        break;
                    }
                    // Each element receives its position as its field name, and pending references
                    // are checked after every add.
                    list.add(deserializer.deserialze(parser, elementType, Integer.valueOf(index)));
                    parser.checkListResolve(list);
                    if (tokenLexer.token() == 16) {
                        tokenLexer.nextToken(this.elementToken);
                    }
                    index++;
                }
            } else {
                // A single value that is not an array becomes a one-item list
                if (deserializer == null) {
                    deserializer = config.getDeserializer(elementType);
                    this.itemDeserializer = deserializer;
                }
                list.add(deserializer.deserialze(parser, elementType, Integer.valueOf(0)));
                parser.checkListResolve(list);
            }
            parser.setContext(context);
            // Without a target object the list goes into fieldValues under the field name, to be
            // applied later.
            if (object == null) {
                fieldValues.put(info.name, list);
            } else {
                setValue(object, list);
            }
            return;
        }
        if (object == null) {
            fieldValues.put(info.name, null);
        } else {
            setValue(object, null);
        }
    }

    /**
     * 14 is the token this deserializer expects first, the same token that selects the bracketed
     * branch in parseField.
     */
    @Override
    public final int getFastMatchToken() {
        return 14;
    }
}
