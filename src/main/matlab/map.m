function M = map(Q, L, s)
%MAP Likelihood map of the search area s = [x1 y1 x2 y2] of the bin image Q.
%   M = MAP(Q, L, s) gives each pixel of the search area the ratio L of its
%   bin: M(i,j) = L(Q(y1+i-1, x1+j-1)).
M = reshape(L(Q(s(2):s(4), s(1):s(3))), s(4) - s(2) + 1, s(3) - s(1) + 1);
